/*
 * Requests an Alipay order for a given amount and passes the raw Retrofit response, together with
 * that amount, back to the view. The constructor registers the app_url domain before any request
 * can be made. requestAliPayOrder then subscribes through HttpErrorSubscriber using whatever
 * errorHandler holds at that moment. onDestroy clears that handler after the base presenter's
 * teardown.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AliPayOrderString;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class ApplyDepositPresenter extends BasePresenter<AliPayContract.Model, AliPayContract.View2> {

    RxErrorHandler errorHandler;

    public ApplyDepositPresenter(AliPayContract.Model model, AliPayContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    /**
     * The subscriber captures money and passes it unchanged to showAliPayOrder, so the view sees
     * the amount the order was requested for: 500 in, 500 back.
     */
    public void requestAliPayOrder(int money) {
        mModel.requestAliPayOrder(money)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<AliPayOrderString>> responseBeanResponse) {
                        mRootView.showAliPayOrder(responseBeanResponse, money);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void killView() {
        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
