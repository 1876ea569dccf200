/*
 * Model for resetting the payment password. The image captcha and SMS code come from SmsService as
 * in the other password models, and the final submit goes to UserService.resetPassword. Each
 * method returns the service Observable unchanged and keeps no state, so the captcha answer,
 * random string and SMS code all travel through the caller.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.SmsService;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;

import io.reactivex.Observable;

import retrofit2.Response;

public class ForgetPayPwdModel extends BaseModel implements SmsImgCodeResendContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public ForgetPayPwdModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * 记住清空这里
	 */
	@Override
	public void onDestroy() {
		// BaseModel teardown first, then gson and application are released.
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
		return mRepositoryManager.obtainRetrofitService(SmsService.class).sendSms(type, captcha, randomStr, mobile);
	}

	@Override
	public Observable<Response<BaseResponse>> submitNewPassword(String payPassword, String payPasswordAgain, String smsCode) {

		// The three values reach resetPassword by position, in the order payPassword,
		// payPasswordAgain, smsCode, exactly as received.
		return mRepositoryManager.obtainRetrofitService(UserService.class).resetPassword(payPassword, payPasswordAgain, smsCode);
	}
}
