/*
 * Drives the rider application screen: it fetches the authentication status, the open city list
 * and an upload key, then submits a city id with three image keys. Each request takes the model's
 * observable, composes it with RxUtils.bindToLifecycle on the view, and subscribes an
 * HttpErrorSubscriber. That subscriber casts the emission to a Retrofit Response and hands it to
 * one view callback. The constructor registers the base URL for app_url. errorHandler is read when
 * each subscription is created and cleared in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class ApplyRiderPresenter extends BasePresenter<AuthContract.Model, AuthContract.View2> {
    RxErrorHandler errorHandler;

    public ApplyRiderPresenter(AuthContract.Model model, AuthContract.View2 view) {
        super(model, view);
        // RetrofitUrlManager is reached through getInstance(), so this writes the same app_url
        // entry that the other presenters here also write, and the last write is the one that
        // stays.
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }


    public void loadAuthStatus() {
        mModel.requestAuthenticationStatus()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked: an emission that is not a Response throws
                        // ClassCastException here, before anything reaches the view.
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<AuthenticationStatusBean>> responseBeanResponse) {
                        mRootView.showAuthenticationStatus(responseBeanResponse);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void loadOpenCities(int type) {
        // Unlike loadAuthStatus and submitApply, this call never calls dismissLoading, so any
        // indicator shown before it stays as it is.
        mModel.requestOpenCityList()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<List<SimpleOpenCityBean>>> responseBeanResponse) {
                        mRootView.showOpenCityList(responseBeanResponse);
                    }
                });
    }

    /**
     * The key request always sends the fixed argument 2. Like loadOpenCities, this method never
     * calls dismissLoading, so any loading indicator shown before it stays visible.
     */
    public void loadQiniuToken() {
        mModel.requestQiniuKey(2)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse<QiniuYunKeyBean>> responseBeanResponse) {
                        mRootView.showQiniuKey(responseBeanResponse);
                    }
                });
    }

    /**
     * The three keys are forwarded in the order received, so swapping front and back at the call
     * site also swaps them in the request. No value is checked here.
     */
    public void submitApply(int cityId, String frontKey, String backKey, String handKey) {
        mModel.submitAuthentication(cityId, frontKey, backKey, handKey)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<BaseResponse> responseBeanResponse) {
                        mRootView.showAuthenticationResult(responseBeanResponse);
                        // Loading is dismissed only after the view has received the result, and
                        // only on this success path through onNext.
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
