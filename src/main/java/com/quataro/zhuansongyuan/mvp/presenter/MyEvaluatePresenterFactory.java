/*
 * Builds MyEvaluatePresenter objects for a dagger.internal.Factory binding from providers of the
 * EvaluateContract model, its View2 and an RxErrorHandler. provideInstance creates the presenter
 * from model and view first, then writes the error handler through
 * MyEvaluatePresenterMembersInjector. Code in the presenter's constructor therefore sees a null
 * handler. get() reuses provideInstance with the stored providers, and the static create builds
 * the factory itself.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyEvaluatePresenterFactory implements dagger.internal.Factory<MyEvaluatePresenter> {
  private final javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.Model> modelProvider;
  private final javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.View2> viewProvider;
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public MyEvaluatePresenterFactory(
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.Model> modelProvider,
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.View2> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyEvaluatePresenter get() {
    // No caching happens here: every get() pulls fresh values from the three providers and returns
    // a separate presenter.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MyEvaluatePresenter provideInstance(
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.Model> modelProvider,
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.View2> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    MyEvaluatePresenter instance = new MyEvaluatePresenter(modelProvider.get(), viewProvider.get());
    // The handler arrives after the constructor has run, so only the presenter's later methods can
    // rely on it.
    MyEvaluatePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MyEvaluatePresenterFactory create(
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.Model> modelProvider,
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.EvaluateContract.View2> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyEvaluatePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
