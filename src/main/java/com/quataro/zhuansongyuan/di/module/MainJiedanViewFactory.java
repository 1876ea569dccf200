/*
 * Supplies the OrderGrabContract.View2 held by a MainJiedanModule: get and provideView both route
 * through provideViewChecked, which reads module.getView() on each call and fails rather than hand
 * out null.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;

public final class MainJiedanViewFactory implements dagger.internal.Factory<OrderGrabContract.View2> {
  private final MainJiedanModule module;

  public MainJiedanViewFactory(MainJiedanModule module) {
    this.module = module;
  }

  @Override
  public OrderGrabContract.View2 get() {
    return provideView(module);
  }

  public static OrderGrabContract.View2 provideView(MainJiedanModule module) {
    return provideViewChecked(module);
  }

  public static MainJiedanViewFactory create(MainJiedanModule module) {
    return new MainJiedanViewFactory(module);
  }

  public static OrderGrabContract.View2 provideViewChecked(MainJiedanModule module) {
    // A null view, such as one passed to the MainJiedanModule constructor, makes checkNotNull
    // throw a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
