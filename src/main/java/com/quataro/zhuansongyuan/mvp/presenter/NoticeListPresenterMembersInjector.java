/*
 * Provides one setter per post-construction dependency of NoticeListPresenter, each a plain field
 * assignment that accepts null and replaces any earlier value. NoticeListPresenterFactory calls
 * them in the order error handler, application, image loader, app manager.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeListPresenterMembersInjector {

    public static void injectErrorHandler(NoticeListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(NoticeListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(NoticeListPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(NoticeListPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }
}
