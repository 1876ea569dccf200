/*
 * Shows one order's details and submits an action for an order together with a longitude and
 * latitude, using the OrderDetailContract model and view. Both requests pass through
 * RxUtils.bindToLifecycle and subscribe with the library's ErrorHandleSubscriber rather than
 * HttpErrorSubscriber, sharing errorHandler. Each value handler passes the Retrofit response to
 * the view and then dismisses the loading indicator. requestLocationPermissions only forwards to
 * the view.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

public class OrderDetailPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract.Model, com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract.View2> {
    RxErrorHandler errorHandler;

    public OrderDetailPresenter(com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract.Model model, com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    public void requestLocationPermissions() {
        // Only delegates to the view; nothing is requested here.
        mRootView.requestLocationPermissions();
    }

    public void loadOrderDetail(int id) {
        // id is passed on unchanged and not echoed back, so showOrderDetail receives only the
        // response.
        mModel.requestOrderDetail(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; a value of another type throws ClassCastException before
                        // the view is reached.
                        onResponse((Response<BaseResponse<OrderDetail>>) o);
                    }

                    public void onResponse(Response<BaseResponse<OrderDetail>> response) {

                        mRootView.showOrderDetail(response);
                        LoadingUtils.dismissLoading();
                    }
                });


    }

    /**
     * lng and lat are sent as given; no check is made on them here.
     */
    public void updateOrderStatus(int orderId, String lng, String lat) {
        // The model receives lng before lat, matching this method's parameter order. Both are
        // strings, so a swapped call compiles without warning.
        mModel.submitOrderAction(orderId, lng, lat)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse>) o);
                    }

                    public void onResponse(Response<BaseResponse> response) {

                        // The view gets the raw BaseResponse, and no order id is passed back with
                        // it.
                        mRootView.onOrderActionResult(response);
                        LoadingUtils.dismissLoading();
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy().
        this.errorHandler = null;
    }
}
