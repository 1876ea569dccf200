/*
 * Loads the current user's info and performs logout through the SettingContract model. Each
 * request is composed with RxUtils.applySchedulers(mRootView), and a HttpErrorSubscriber built
 * from errorHandler delivers the Retrofit Response to onUserInfo or onLogoutResult. The loading
 * indicator is dismissed after each callback. The constructor maps the "app_url" domain in the
 * RetrofitUrlManager singleton. errorHandler is injected after construction and cleared in
 * onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class SettingPresenter extends BasePresenter<SettingContract.UserInfoApi, SettingContract.UserInfoView> {
    RxErrorHandler errorHandler;

    public SettingPresenter(SettingContract.UserInfoApi model, SettingContract.UserInfoView rootView) {
        super(model, rootView);
        // Base URL for requests bound to the "app_url" domain
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://app-api.example/api/");
    }

    public void loadUserInfo() {
        mModel.fetchUserInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse<UserInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse<UserInfoBean>> response) {
                        mRootView.onUserInfo(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    public void logout() {
        // Nothing here clears local state. The view decides in onLogoutResult what a successful
        // logout means.
        mModel.logout()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new HttpErrorSubscriber<Response<BaseResponse>>(errorHandler) {
                    @Override
                    public void onNext(Response<BaseResponse> response) {
                        mRootView.onLogoutResult(response);
                        LoadingUtils.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after super.onDestroy(). A logout or info request issued later would build
        // its subscriber with a null handler.
        this.errorHandler = null;
    }
}
