package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Image code plus SMS code flow: fetch the image, send the SMS code, then submit the new password.
 */
public interface SmsImgCodeContract {

    interface Model extends IModel {
        /**
         * Sends the SMS code once the image captcha is passed: type (Api.CodeType), captcha,
         * its random string and the phone number.
         */
        Observable<Response<BaseResponse>> sendSmsCode(int type, String captcha, String randomStr, String mobile);

        Observable<Response<BaseResponse>> submitNewPassword(String oldPassword, String smsCode, String newPassword);

        Observable<Response<BaseResponse<SmsImgBean>>> getSmsImage();
    }

    interface View2 extends IView {
        void showSmsImage(Response<BaseResponse<SmsImgBean>> response);

        void onSmsCodeSent(Response<BaseResponse> response);

        void onSmsCodeVerified(Response<BaseResponse> response);
    }
}
