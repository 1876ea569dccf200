/*
 * Minimal presenter for the PlaceholderContract model and view. Its constructor registers the
 * app_url domain with RetrofitUrlManager, and onDestroy sets errorHandler to null. It has no
 * request methods of its own.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderGrabPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract.Model, com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract.View2> {
    RxErrorHandler errorHandler;

    public OrderGrabPresenter(com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract.Model model, com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract.View2 rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy().
        this.errorHandler = null;
    }
}
