/*
 * MVP contract for two unrelated server actions whose responses carry no typed payload. One is an
 * operation chosen by an account type and the other is a form submission, and each is reported to
 * its own View callback.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public interface GenericResultContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse>> requestOperation(int accountType);

        /**
         * The amount, Alipay account, bank card number and card holder are passed as given.
         */
        Observable<Response<BaseResponse>> submitForm(int amount, String alipay, String bankCardNumber,String bankCardName);
    }

    interface View2 extends IView {
        void onOperationSuccess(Response<BaseResponse> response);

        void onSubmitSuccess(Response<BaseResponse> response);
    }
}
