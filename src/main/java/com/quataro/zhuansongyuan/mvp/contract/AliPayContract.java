/*
 * MVP contract for creating an Alipay payment order. The Model requests an order string for an
 * amount; the View either shows it, receiving an amount alongside the response, or is told the
 * request failed.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AliPayOrderString;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AliPayContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<AliPayOrderString>>> requestAliPayOrder(int money);
    }

    interface View2 extends IView {
        void showAliPayOrder(Response<BaseResponse<AliPayOrderString>> response, int money);
        void onAliPayFailed();
    }
}
