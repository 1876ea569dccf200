/*
 * Returns the PlaceholderContract.View2 kept by an OrderGrabModule; get delegates to provideView
 * and then provideViewChecked, reading the module's view anew each time and refusing null.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;

public final class OrderGrabViewFactory implements dagger.internal.Factory<PlaceholderContract.View2> {
  private final OrderGrabModule module;

  public OrderGrabViewFactory(OrderGrabModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderContract.View2 get() {
    return provideView(module);
  }

  public static PlaceholderContract.View2 provideView(OrderGrabModule module) {
    return provideViewChecked(module);
  }

  public static OrderGrabViewFactory create(OrderGrabModule module) {
    return new OrderGrabViewFactory(module);
  }

  public static PlaceholderContract.View2 provideViewChecked(OrderGrabModule module) {
    // A null view, for instance one passed to the OrderGrabModule constructor, makes checkNotNull
    // throw NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
