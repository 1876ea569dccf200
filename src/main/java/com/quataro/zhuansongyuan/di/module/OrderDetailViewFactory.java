/*
 * Supplies the OrderDetailContract.View2 from an OrderDetailModule; the instance method get and
 * the static provideView both end in provideViewChecked, so static and instance callers get the
 * same null check.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;

public final class OrderDetailViewFactory implements dagger.internal.Factory<OrderDetailContract.View2> {
  private final OrderDetailModule module;

  public OrderDetailViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View2 get() {
    return provideView(module);
  }

  public static OrderDetailContract.View2 provideView(OrderDetailModule module) {
    return provideViewChecked(module);
  }

  public static OrderDetailViewFactory create(OrderDetailModule module) {
    return new OrderDetailViewFactory(module);
  }

  public static OrderDetailContract.View2 provideViewChecked(OrderDetailModule module) {
    // The view is fetched from the module on every call, and a null one raises
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
