/*
 * Supplies the PlaceholderContract.Model binding from an OrderGrabModel. get() delegates to the
 * static provideModel, which asks modelProvider for one model and passes it to
 * provideModelChecked. provideModelChecked calls OrderGrabModule.provideModel and passes the
 * result through Preconditions.checkNotNull. The declared result type is
 * PlaceholderContract.Model, so injection sites ask for that type rather than for OrderGrabModel.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;
import com.quataro.zhuansongyuan.mvp.model.OrderGrabModel;

/**
 * Provides PlaceholderContract.Model by routing an OrderGrabModel from the provider through
 * OrderGrabModule.
 */
public final class OrderGrabContractModelFactory implements dagger.internal.Factory<PlaceholderContract.Model> {
  /**
   * The module is held for the factory's lifetime and used on every get().
   */
  private final OrderGrabModule module;

  private final javax.inject.Provider<OrderGrabModel> modelProvider;

  public OrderGrabContractModelFactory(OrderGrabModule module, javax.inject.Provider<OrderGrabModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public PlaceholderContract.Model get() {
    // Delegates to the static path so direct static callers and get() behave the same.
    return provideModel(module, modelProvider);
  }

  /**
   * Asks modelProvider on every call; this factory keeps no instance of its own.
   */
  public static PlaceholderContract.Model provideModel(OrderGrabModule module, javax.inject.Provider<OrderGrabModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Stores its arguments without checks, so null arguments fail only when get() runs.
   */
  public static OrderGrabContractModelFactory create(OrderGrabModule module, javax.inject.Provider<OrderGrabModel> modelProvider) {
    return new OrderGrabContractModelFactory(module, modelProvider);
  }

  /**
   * Since module.provideModel returns its argument, a null OrderGrabModel ends in
   * NullPointerException with this message here.
   */
  public static PlaceholderContract.Model provideModelChecked(OrderGrabModule module, OrderGrabModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
