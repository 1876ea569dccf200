package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface BindContract {

    /**
     * Binding and password-reset calls share one model. Results come back wrapped in a Retrofit
     * Response.
     */
    interface BindApi extends IModel {
        Observable<Response<BaseResponse>> bindAccount(int mobile_type, String mobile, String sms_code, String identity_id);
        Observable<Response<BaseResponse>> submitPasswordReset(String mobile, String pas, String qrPas);
        Observable<Response<BaseResponse<SmsImgBean>>> fetchSmsImgCode();
    }

    /**
     * Callbacks pair with BindApi: onSmsImgCode with fetchSmsImgCode, onBindResult with
     * bindAccount, and onResetResult with submitPasswordReset.
     */
    interface BindView2 extends IView {
        void onSmsImgCode(Response<BaseResponse<SmsImgBean>> response);
        void onBindResult(Response<BaseResponse> response);

        void onResetResult(Response<BaseResponse> response);
    }
}
