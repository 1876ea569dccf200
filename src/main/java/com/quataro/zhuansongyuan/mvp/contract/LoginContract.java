/*
 * MVP contract for sign-in. The Model fetches an image captcha and sends an SMS code once the
 * captcha text and its random string are supplied. It then exchanges a type, SMS code, password
 * and mobile number for a TokenBean. Each step's raw response goes to its matching View method.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface LoginContract {

    interface Model extends IModel {
        /**
         * sendSmsCode only asks for the code; requestToken signs in and yields a TokenBean.
         */
        Observable<Response<BaseResponse>> sendSmsCode(int type, String captcha, String randomStr, String mobile);

        Observable<Response<BaseResponse<SmsImgBean>>> getSmsImage();

        Observable<Response<BaseResponse<TokenBean>>> requestToken(int type, String smsCode, String password, String mobile);
    }

    interface View2 extends IView {
        void showSmsImage(Response<BaseResponse<SmsImgBean>> response);

        void onSmsCodeSent(Response<BaseResponse> response);

        void showToken(Response<BaseResponse<TokenBean>> response);
    }
}
