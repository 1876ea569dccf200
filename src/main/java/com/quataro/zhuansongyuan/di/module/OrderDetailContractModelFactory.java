/*
 * Produces the OrderDetailContract.Model binding from an OrderDetailModel. get() calls the static
 * provideModel with the stored module and provider. That method takes one model from the provider
 * and gives it to provideModelChecked. There OrderDetailModule.provideModel yields the result, and
 * Preconditions.checkNotNull turns a null into NullPointerException. The constructor and create
 * only store references; all work happens at get() time.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;
import com.quataro.zhuansongyuan.mvp.model.OrderDetailModel;

/**
 * Provides OrderDetailContract.Model by passing an OrderDetailModel from the provider through
 * OrderDetailModule.
 */
public final class OrderDetailContractModelFactory implements dagger.internal.Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  /**
   * Each get() takes one OrderDetailModel from here, so reusing a model is decided by this
   * provider.
   */
  private final javax.inject.Provider<OrderDetailModel> modelProvider;

  /**
   * Only references are stored, so building the factory never creates an OrderDetailModel or
   * touches the module.
   */
  public OrderDetailContractModelFactory(OrderDetailModule module, javax.inject.Provider<OrderDetailModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    return provideModel(module, modelProvider);
  }

  /**
   * modelProvider.get() runs on every call, so this factory caches nothing between calls.
   */
  public static OrderDetailContract.Model provideModel(OrderDetailModule module, javax.inject.Provider<OrderDetailModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * A static alternative to the constructor; both leave null arguments to fail later inside get().
   */
  public static OrderDetailContractModelFactory create(OrderDetailModule module, javax.inject.Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailContractModelFactory(module, modelProvider);
  }

  /**
   * module.provideModel returns its argument, so a null OrderDetailModel from the provider throws
   * NullPointerException with this message.
   */
  public static OrderDetailContract.Model provideModelChecked(OrderDetailModule module, OrderDetailModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
