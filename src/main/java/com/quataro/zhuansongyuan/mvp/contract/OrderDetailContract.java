package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Loading one order and performing an action on it.
 */
public interface OrderDetailContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<OrderDetail>>> requestOrderDetail(int orderId);

        /**
         * The caller supplies url along with the order id and order number.
         */
        Observable<Response<BaseResponse>> submitOrderAction(int orderId, String url, String orderNo);
    }

    interface View2 extends IView {
        void showOrderDetail(Response<BaseResponse<OrderDetail>> response);

        void onOrderActionResult(Response<BaseResponse> response);

        /**
         * Separate callback for an empty result.
         */
        void onOrderDetailEmpty();
    }
}
