/*
 * Loads one page of the order list filtered by status, using the OrderListContract model. It
 * passes the Retrofit response and its page number to the view, then dismisses the loading
 * indicator. The request goes through RxUtils.bindToLifecycle and HttpErrorSubscriber with the
 * shared errorHandler, which onDestroy sets to null.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class MainOrderPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.OrderListContract.Model, com.quataro.zhuansongyuan.mvp.contract.OrderListContract.View2> {
    RxErrorHandler errorHandler;

    public MainOrderPresenter(com.quataro.zhuansongyuan.mvp.contract.OrderListContract.Model model, com.quataro.zhuansongyuan.mvp.contract.OrderListContract.View2 rootView) {
        super(model, rootView);
        // Registers the app_url domain in the RetrofitUrlManager singleton when the presenter is
        // created.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    /**
     * 订单列表
     *
     * @param page 页码
     * @param status 订单状态
     */
    public void loadOrderList(final int page,final    int status) {
        // Both page and status go to the server; the response is paired with page only.
        mModel.requestOrderList(page, status)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext( @NonNull Object o) {
                        // The stream emits Object, so the response is cast unchecked here.
                        onResponse((Response<BaseResponse<List<OrderListBean>>>) o);
                    }

                    public void onResponse( @NonNull Response<BaseResponse<List<OrderListBean>>> response) {
                        // page comes from the captured final parameter. Each response is therefore
                        // paired with the page it asked for, even if another load starts before it
                        // returns.
                        mRootView.showOrderList(response, page);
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
