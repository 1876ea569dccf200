/*
 * Assigns errorHandler on an OrderDetailPresenter directly; null is stored as given and any
 * earlier value is replaced.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterMembersInjector {

    public static void injectErrorHandler(OrderDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
