package com.quataro.zhuansongyuan.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderApi;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no requests. It only carries the injected handler and clears it in onDestroy().
 */
public class WebViewPresenter extends BasePresenter<PlaceholderApi, PlaceholderView> {
    RxErrorHandler errorHandler;

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the handler reference is cleared.
        super.onDestroy();
        this.errorHandler = null;
    }
}
