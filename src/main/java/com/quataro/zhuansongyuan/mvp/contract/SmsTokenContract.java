package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 描述：获取短信验证码,提交用户信息，完成登录的功能
 */


public interface SmsTokenContract {

    /**
     * Model side of the registration flow (SMS code, then register). Each call wraps its body in a Retrofit Response, so the
     * caller gets the HTTP status as well as the BaseResponse body.
     */
    interface SmsTokenApi extends IModel {

        Observable<Response<BaseResponse>> sendSmsCode(int type, String captcha, String randomStr, String mobile);
        Observable<Response<BaseResponse<TokenBean>>> register(String smsCode, String mobile, String password) ;
        Observable<Response<BaseResponse<SmsImgBean>>> fetchSmsImgCode();
    }

    /**
     * One callback per SmsTokenApi call. Each gets the whole Response, including non-success HTTP
     * statuses.
     */
    interface SmsTokenView extends IView {
        void onSmsImgCode(Response<BaseResponse<SmsImgBean>> response);
        void onSmsCodeSent(Response<BaseResponse> response);
        void onLoginToken(Response<BaseResponse<TokenBean>> response);

    }

}
