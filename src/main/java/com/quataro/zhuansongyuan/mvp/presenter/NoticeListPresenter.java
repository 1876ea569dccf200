/*
 * Loads one page of the notice list through the NoticeListContract model. It passes the Retrofit
 * response and its page number to the view, then dismisses the loading indicator. Unlike the other
 * presenters here, its constructor registers no app_url domain with RetrofitUrlManager. Alongside
 * errorHandler it holds an Application, an ImageLoader and an AppManager, and onDestroy clears all
 * four.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.zhuansongyuan.app.config.HttpErrorSubscriber;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.NoticeListBean;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.RxUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Response;

public class NoticeListPresenter extends BasePresenter<com.quataro.zhuansongyuan.mvp.contract.NoticeListContract.Model, com.quataro.zhuansongyuan.mvp.contract.NoticeListContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public NoticeListPresenter(com.quataro.zhuansongyuan.mvp.contract.NoticeListContract.Model model, com.quataro.zhuansongyuan.mvp.contract.NoticeListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 公众列表
     */
    public void loadNoticeList(int page) {
        // page goes to the model and is also captured by the subscriber, so it comes back to the
        // view with the matching response.
        mModel.requestNoticeList(page)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpErrorSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast from the Object-typed stream; a mismatched value throws
                        // ClassCastException here.
                        onResponse((Response<BaseResponse<List<NoticeListBean>>>) o);
                    }

                    public void onResponse(Response<BaseResponse<List<NoticeListBean>>> response) {
                        // The view gets the raw Response and the page it belongs to. Dismissal
                        // follows only on this value path.
                        mRootView.showNoticeList(response, page);
                        LoadingUtils.dismissLoading();
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        // All four fields are cleared after super.onDestroy() so none is kept.
        this.application = null;
    }
}
