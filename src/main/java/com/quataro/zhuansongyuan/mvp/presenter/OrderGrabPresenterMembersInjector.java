/*
 * Writes errorHandler straight into an OrderGrabPresenter field; OrderGrabPresenterFactory calls
 * it right after construction.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderGrabPresenterMembersInjector {

    public static void injectErrorHandler(OrderGrabPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
