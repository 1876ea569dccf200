package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface BindContract {

    /**
     * SMS-code and password-reset calls share one model. Results come back wrapped in a Retrofit
     * Response.
     */
    interface BindApi extends IModel {
        Observable<Response<BaseResponse>> sendSmsCode(int type, String captcha, String randomStr, String mobile);
        Observable<Response<BaseResponse>> submitPasswordReset(String mobile, String password, String smsCode);
        Observable<Response<BaseResponse<SmsImgBean>>> fetchSmsImgCode();
    }

    /**
     * Callbacks pair with BindApi: onSmsImgCode with fetchSmsImgCode, onSmsCodeSent with
     * sendSmsCode, and onResetResult with submitPasswordReset.
     */
    interface BindView2 extends IView {
        void onSmsImgCode(Response<BaseResponse<SmsImgBean>> response);
        void onSmsCodeSent(Response<BaseResponse> response);

        void onResetResult(Response<BaseResponse> response);
    }
}
