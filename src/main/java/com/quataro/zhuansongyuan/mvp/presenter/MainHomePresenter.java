/*
 * Loads the home screen's data through three independent requests: user status, statistics, and
 * one page of orders. Each composes the model's stream through RxUtils.bindToLifecycle with the
 * root view and subscribes with HttpErrorSubscriber using the shared errorHandler. Each then
 * passes the typed Retrofit response straight to the matching View2 method. None of the handlers
 * here dismisses the loading indicator. The three calls can run in any order, because none reads
 * another's result.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.StatisticsBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class MainHomePresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.MainHomeContract.Model, com.quataro.zhuansongyuan.mvp.contract.MainHomeContract.View2> {
    /**
     * Given to each of the three subscribers and set to null in onDestroy.
     */
    RxErrorHandler errorHandler;

    public MainHomePresenter(com.quataro.zhuansongyuan.mvp.contract.MainHomeContract.Model model, com.quataro.zhuansongyuan.mvp.contract.MainHomeContract.View2 rootView) {
        super(model, rootView);
        // Writes the app_url domain into the RetrofitUrlManager singleton every time this
        // presenter is constructed.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    /**
     * 查询用户状态
     */
    public void loadUserStatus() {
        mModel.requestUserStatus()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The stream emits Object, so this cast is unchecked. A value of a
                        // different type throws ClassCastException before the view is called.
                        onResponse((Response<BaseResponse<UserStatusBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<UserStatusBean>> response) {
                        // Unlike the login handlers, no loading dismissal follows this call.
                        mRootView.showUserStatus(response);
                    }
                });


    }

    /**
     * 统计信息
     */
    public void loadStatistics() {
        mModel.requestStatistics()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response<BaseResponse<StatisticsBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<StatisticsBean>> response) {
                        // The view gets the raw Response, so handling an empty or failed body is
                        // up to showStatistics.
                        mRootView.showStatistics(response);
                    }

                });
    }

    /**
     * 订单列表
     */
    public void loadOrders(int page, final int status) {
        // status is sent with the request but not passed back to the view; only page is.
        mModel.requestOrderList(page, status)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        onResponse((Response<BaseResponse<List<OrderListBean>>>) o);
                    }

                    public void onResponse(@NonNull Response<BaseResponse<List<OrderListBean>>> response) {
                        // page is captured from the enclosing parameter. A response that arrives
                        // late still carries the page it was requested with, even if loadOrders
                        // has been called again since.
                        mRootView.showOrderList(response, page);
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so no reference to the error handler is kept.
        this.errorHandler = null;
    }
}
