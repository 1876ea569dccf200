package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Login by phone with SMS and image codes.
 */
public interface LoginContract {

    interface Model extends IModel {
        /**
         * submitLogin and requestToken take the same four arguments in the same order; only
         * requestToken yields a TokenBean.
         */
        Observable<Response<BaseResponse>> submitLogin(int type, String smsCode, String imgCode, String phone);

        Observable<Response<BaseResponse<SmsImgBean>>> getSmsImage();

        Observable<Response<BaseResponse<TokenBean>>> requestToken(int type, String smsCode, String imgCode, String phone);
    }

    interface View2 extends IView {
        void showSmsImage(Response<BaseResponse<SmsImgBean>> response);

        void onLoginResult(Response<BaseResponse> response);

        void showToken(Response<BaseResponse<TokenBean>> response);
    }
}
