/*
 * Turns a MainOrderModel from a provider into an OrderListContract.Model. get() delegates to
 * provideModel, which fetches the model and passes it to provideModelChecked, where
 * MainOrderModule.provideModel runs and a null result is rejected. The static methods run the same
 * steps without an instance.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;
import com.quataro.zhuansongyuan.mvp.model.MainOrderModel;

/**
 * Provides OrderListContract.Model by routing a MainOrderModel from the provider through
 * MainOrderModule.
 */
public final class MainOrderContractModelFactory implements dagger.internal.Factory<OrderListContract.Model> {
  /**
   * Fixed at construction; every get() uses this same module.
   */
  private final MainOrderModule module;

  private final javax.inject.Provider<MainOrderModel> modelProvider;

  /**
   * Arguments are stored unchecked, so a null module or provider fails only when get() runs.
   */
  public MainOrderContractModelFactory(MainOrderModule module, javax.inject.Provider<MainOrderModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    return provideModel(module, modelProvider);
  }

  /**
   * modelProvider.get() runs on every call, so this factory adds no caching of its own.
   */
  public static OrderListContract.Model provideModel(MainOrderModule module, javax.inject.Provider<MainOrderModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is not asked until get().
   */
  public static MainOrderContractModelFactory create(MainOrderModule module, javax.inject.Provider<MainOrderModel> modelProvider) {
    return new MainOrderContractModelFactory(module, modelProvider);
  }

  /**
   * Since module.provideModel returns its argument, a null model from the provider throws
   * NullPointerException here.
   */
  public static OrderListContract.Model provideModelChecked(MainOrderModule module, MainOrderModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
