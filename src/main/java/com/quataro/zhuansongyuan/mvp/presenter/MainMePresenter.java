/*
 * Backs the personal page. loadUserStatus fetches the user's status over the network, shows it,
 * and dismisses the loading indicator. updateUserStatus turns an existing status bean into a menu
 * through the model and hands it to the view without any request. The one subscriber uses
 * errorHandler, which onDestroy clears.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class MainMePresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.MainMeContract.Model, com.quataro.zhuansongyuan.mvp.contract.MainMeContract.View2> {
    RxErrorHandler errorHandler;

    public MainMePresenter(com.quataro.zhuansongyuan.mvp.contract.MainMeContract.Model model, com.quataro.zhuansongyuan.mvp.contract.MainMeContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    public void updateUserStatus(UserStatusBean userStatusBean) {
        // Runs synchronously on the caller's thread: the model builds the menu from the bean and
        // the view shows it in the same call. A null bean is passed on as is.
        mRootView.showMeMenu(mModel.buildMeMenu(userStatusBean));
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
                        // Unchecked cast from the Object-typed stream; a mismatched value throws
                        // ClassCastException here.
                        onResponse((Response<BaseResponse<UserStatusBean>>) o);
                    }

                    public void onResponse(Response<BaseResponse<UserStatusBean>> response) {
                        // The whole Retrofit Response reaches the view before the loading
                        // indicator is dismissed.
                        mRootView.showUserStatus(response);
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
