/*
 * Supplies one transformer that moves a request off the main thread, shows and hides the view's
 * loading state around it, and ends it with the view's lifecycle.
 */
package com.quataro.zhuansongyuan.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求线程切换并绑定页面生命周期
 */
public class RxUtils {

    /**
     * The same as applySchedulers: the views whose presenters use this name drive their refresh
     * layouts from showLoading and hideLoading too.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return applySchedulers(view);
    }

    /**
     * Requests run on the io scheduler, results arrive on the main thread, the view's loading
     * state is shown while the request runs, and the stream ends with the page.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        // The upstream runs on io because the first subscribeOn is the one nearest the source; the
        // second subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally calls hideLoading on completion, error or disposal.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
