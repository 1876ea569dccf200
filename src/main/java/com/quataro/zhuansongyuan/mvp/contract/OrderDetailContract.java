/*
 * MVP contract for a single order. The Model loads the order's detail by id and submits an action
 * on that order. The View shows the detail, handles the action's result, and can request location
 * permissions.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;

import io.reactivex.Observable;

import retrofit2.Response;

public interface OrderDetailContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<OrderDetail>>> requestOrderDetail(int orderId);

        /**
         * The caller supplies the rider's longitude and latitude along with the order id.
         */
        Observable<Response<BaseResponse>> submitOrderAction(int orderId, String lng, String lat);
    }

    interface View2 extends IView {
        void showOrderDetail(Response<BaseResponse<OrderDetail>> response);

        void onOrderActionResult(Response<BaseResponse> response);

        /**
         * Asks for the location permissions.
         */
        void requestLocationPermissions();
    }
}
