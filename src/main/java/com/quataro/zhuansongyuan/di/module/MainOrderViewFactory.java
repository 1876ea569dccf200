/*
 * Provides the OrderListContract.View2 from a MainOrderModule; create or the constructor binds one
 * module, and get, provideView and provideViewChecked form a chain that ends in a non-null check.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;

public final class MainOrderViewFactory implements dagger.internal.Factory<OrderListContract.View2> {
  private final MainOrderModule module;

  public MainOrderViewFactory(MainOrderModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View2 get() {
    return provideView(module);
  }

  public static OrderListContract.View2 provideView(MainOrderModule module) {
    return provideViewChecked(module);
  }

  public static MainOrderViewFactory create(MainOrderModule module) {
    return new MainOrderViewFactory(module);
  }

  public static OrderListContract.View2 provideViewChecked(MainOrderModule module) {
    // If MainOrderModule was built with a null view, this throws NullPointerException with the
    // message instead of returning null.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
