/*
 * Model for the login screen. It fetches an image captcha, sends an SMS code, and obtains a token
 * either by password or by SMS code depending on the login type. It holds no fields, so onDestroy
 * only runs BaseModel teardown.
 */
package com.quataro.zhuansongyuan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.LoginService;
import com.quataro.zhuansongyuan.app.data.api.service.SmsService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.mvp.contract.LoginContract;

import io.reactivex.Observable;

import retrofit2.Response;

public class LoginModel extends BaseModel implements LoginContract.Model {
	public LoginModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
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
	public Observable<Response<BaseResponse<TokenBean>>> requestToken(int type, String smsCode, String password, String mobile) {
		// Only type 1 takes the password route, sending password and mobile and ignoring smsCode.
		// Any other value, for example 2 or 0, falls through to SMS login with smsCode and mobile,
		// ignoring password. The type itself is forwarded to whichever call is made.
		if (type == 1) {
			return mRepositoryManager.obtainRetrofitService(LoginService.class).onLoginPwd(type, password, mobile);
		}
		return mRepositoryManager.obtainRetrofitService(LoginService.class).onLoginSms(type, smsCode, mobile);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
