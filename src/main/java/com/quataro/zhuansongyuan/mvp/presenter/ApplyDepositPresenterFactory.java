/*
 * Builds ApplyDepositPresenter objects for a dagger.internal.Factory binding from three providers:
 * the AliPayContract model, its View2, and an RxErrorHandler. get() hands the stored providers to
 * the static provideInstance, which constructs the presenter from model and view and only then
 * sets the error handler through the members injector. The handler is therefore still null while
 * the presenter constructor runs. create wraps the three providers in a new factory.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyDepositPresenterFactory implements dagger.internal.Factory<ApplyDepositPresenter> {
  private final javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.Model> modelProvider;
  private final javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.View2> viewProvider;
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public ApplyDepositPresenterFactory(
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.Model> modelProvider,
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.View2> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ApplyDepositPresenter get() {
    // Each call asks every provider again and builds a new presenter, so no instance is cached or
    // shared between calls.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ApplyDepositPresenter provideInstance(
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.Model> modelProvider,
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.View2> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    ApplyDepositPresenter instance = new ApplyDepositPresenter(modelProvider.get(), viewProvider.get());
    // This step must follow construction because the handler is a field, not a constructor
    // argument.
    ApplyDepositPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ApplyDepositPresenterFactory create(
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.Model> modelProvider,
      javax.inject.Provider<com.quataro.zhuansongyuan.mvp.contract.AliPayContract.View2> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new ApplyDepositPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
