/*
 * MVP contract for taking orders. The Model lists nearby orders one page at a time from the
 * current position, and grabs one order by id from the same position; latitude comes before
 * longitude in both methods, as doubles. onGrabResult receives the order id with the response, so
 * a View can tell which order a result belongs to.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderscantake.OrderJiedanBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface OrderGrabContract {

    interface Model extends IModel {
        Observable<Response<BaseResponse<List<OrderJiedanBean>>>> requestNearbyOrders(double currentLat, double currentLng, int currentPage);

        Observable<Response<BaseResponse>> grabOrder(double currentLat, double currentLng, int orderId);
    }

    interface View2 extends IView {
        void showNearbyOrders(Response<BaseResponse<List<OrderJiedanBean>>> response, int currentPage);

        void onGrabResult(Response<BaseResponse> response, int orderId);

        /**
         * Asks for the location permissions.
         */
        void requestLocationPermissions();
    }
}
