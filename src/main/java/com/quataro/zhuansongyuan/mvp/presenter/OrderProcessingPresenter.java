/*
 * Serves an order-handling screen. Permission requests pass straight through to the view. Three
 * model calls fetch the order detail, an upload token and the upload submission. Each runs through
 * RxUtils.applySchedulers with the view and a subscriber built from errorHandler, then hands the
 * raw Retrofit Response to a matching view callback. The constructor maps the "app_url" domain in
 * the shared RetrofitUrlManager singleton. errorHandler is filled after construction and cleared
 * in onDestroy, so requests belong between those two points.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class OrderProcessingPresenter extends BasePresenter<OrderUploadContract.Model, OrderUploadContract.View2> {
    RxErrorHandler errorHandler;

    /**
     * putDomain writes to a process-wide singleton, so every construction rewrites the same
     * "app_url" entry.
     */
    public OrderProcessingPresenter(OrderUploadContract.Model model, OrderUploadContract.View2 rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_url" domain
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://app-api.example/api/");
    }

    public void requestCameraPermissions() {
        mRootView.requestCameraPermissions();
    }

    public void requestLocationPermissions() {
        mRootView.requestLocationPermissions();
    }

    /**
     * The whole Response wrapper reaches the view, so status and body checks happen there. The
     * loading indicator is dismissed only after showOrderDetail returns.
     */
    public void loadOrderDetail(int orderId) {
        mModel.requestOrderDetail(orderId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse<OrderDetail>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<OrderDetail>> response) {
                        mRootView.showOrderDetail(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void loadQiniuYunKey() {
        // The literal 2 is forwarded as is. Unlike the other two requests here, onNext does not
        // call LoadingUtils.dismissLoading.
        mModel.requestUploadToken(2)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse<QiniuYunKeyBean>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<QiniuYunKeyBean>> response) {
                        mRootView.showUploadToken(response);
                    }
                });
    }

    /**
     * All seven arguments reach the model in the same order, unchecked. lng and lat stay strings,
     * and null or empty values pass through unchanged.
     */
    public void submitOrderUpload(int orderId, int type, String lng, String lat,
                                  String pic1, String pic2, String code) {
        mModel.submitOrderUpload(orderId, type, lng, lat, pic1, pic2, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse> response) {
                        mRootView.onUploadResult(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subscriber takes the handler's value when its request starts, so a request started
        // after this line would receive null.
        this.errorHandler = null;
    }
}
