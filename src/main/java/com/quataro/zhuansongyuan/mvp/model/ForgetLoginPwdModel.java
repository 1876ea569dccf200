/*
 * Model for recovering a forgotten login password. The image captcha and SMS code come from
 * SmsService, and the mobile, SMS code and new password are then posted via
 * UserService.forgetPassword. No state is kept between calls, so the caller supplies every value
 * on each request.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.SmsService;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;

import io.reactivex.Observable;

import retrofit2.Response;

public class ForgetLoginPwdModel extends BaseModel implements SmsImgCodeRetryContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public ForgetLoginPwdModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * 记住清空这里
	 */
	@Override
	public void onDestroy() {
		// BaseModel teardown runs before gson and application are cleared.
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<Response<BaseResponse<SmsImgBean>>> getSmsImage() {
		return mRepositoryManager.obtainRetrofitService(SmsService.class).sendSmsImgCode();
	}

	@Override
	public Observable<Response<BaseResponse>> sendSmsCode(int type, String captcha, String randomStr, String mobile) {
		// The same SmsService call used by the other password models; type is passed through
		// unchanged.
		return mRepositoryManager.obtainRetrofitService(SmsService.class).sendSms(type, captcha, randomStr, mobile);
	}

	@Override
	public Observable<Response<BaseResponse>> submitNewPassword(String mobile, String smsCode, String password) {
		// Unlike the change-password flow, this one identifies the user by mobile rather than by
		// old password.
		return mRepositoryManager.obtainRetrofitService(UserService.class).forgetPassword(mobile, smsCode, password);
	}
}
