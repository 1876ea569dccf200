/*
 * Writes the presenter's package-visible errorHandler field directly, after the presenter has been
 * constructed.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyEvaluatePresenterMembersInjector {
  public static void injectErrorHandler(MyEvaluatePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
