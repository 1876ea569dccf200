/*
 * Presents the nearby orders a courier can take and sends grab requests for them, using the
 * OrderGrabContract model and view. loadJiedanOrders fetches one page around a latitude and
 * longitude and returns it with that page number. grabOrder posts a grab for one order id at the
 * given position and reports the outcome with the same id. Both requests go through
 * RxUtils.bindToLifecycle and HttpErrorSubscriber with the shared errorHandler.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderscantake.OrderJiedanBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class MainJiedanPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract.Model, com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract.View2> {
    RxErrorHandler errorHandler;

    public MainJiedanPresenter(com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract.Model model, com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    public void requestLocationPermissions() {
        // Delegates straight to the view; the presenter keeps no permission state of its own.
        mRootView.requestLocationPermissions();
    }

    /**
     * 附近的订单
     *
     * @param lat  维度
     * @param lng  经度
     * @param page 页码
     */
    public void loadJiedanOrders(final double lat, final double lng, final int page) {
        // lat, lng and page go to the model unchanged. Only page is captured by the subscriber and
        // echoed back to the view.
        mModel.requestNearbyOrders(lat, lng, page)
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse<List<OrderJiedanBean>>>) o);
                    }

                    public void onResponse(Response<BaseResponse<List<OrderJiedanBean>>> response) {
                        mRootView.showNearbyOrders(response, page);
                        // The loading indicator is dismissed after the list reaches the view.
                        // grabOrder's handler does not dismiss it.
                        LoadingUtils.dismissLoading();
                    }
                });


    }

    /**
     * 抢单
     *
     * @param latitude  维度
     * @param longitude 经度
     * @param id        订单ID
     */
    public void grabOrder(final double latitude, final double longitude, final int id) {
        mModel.grabOrder(latitude, longitude, id)
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse>) o);
                    }

                    public void onResponse(Response<BaseResponse> response) {
                        // id is passed back with the response, so the view can match the result to
                        // the order it grabbed even when several grabs are in flight.
                        mRootView.onGrabResult(response, id);
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base class has finished its own teardown.
        this.errorHandler = null;
    }
}
