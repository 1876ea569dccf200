package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Same methods as SmsImgCodeContract, kept as a separate type.
 */
public interface SmsImgCodeRetryContract {

    interface Model extends IModel {
        /**
         * Takes type first, unlike sendSmsCode; both then take smsCode, imgCode, phone in that
         * order.
         */
        Observable<Response<BaseResponse>> submitSmsCode(int type, String smsCode, String imgCode, String phone);

        Observable<Response<BaseResponse>> sendSmsCode(String smsCode, String imgCode, String phone);

        Observable<Response<BaseResponse<SmsImgBean>>> getSmsImage();
    }

    interface View2 extends IView {
        void showSmsImage(Response<BaseResponse<SmsImgBean>> response);

        void onSmsCodeSent(Response<BaseResponse> response);

        void onSmsCodeVerified(Response<BaseResponse> response);
    }
}
