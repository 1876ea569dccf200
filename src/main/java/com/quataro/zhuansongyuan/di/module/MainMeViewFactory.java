/*
 * Yields the MainMeContract.View2 stored in a MainMeModule; get delegates to the static
 * provideView, which delegates to provideViewChecked, so every path performs the same null check.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;

public final class MainMeViewFactory implements dagger.internal.Factory<MainMeContract.View2> {
  private final MainMeModule module;

  public MainMeViewFactory(MainMeModule module) {
    this.module = module;
  }

  @Override
  public MainMeContract.View2 get() {
    return provideView(module);
  }

  public static MainMeContract.View2 provideView(MainMeModule module) {
    return provideViewChecked(module);
  }

  public static MainMeViewFactory create(MainMeModule module) {
    return new MainMeViewFactory(module);
  }

  public static MainMeContract.View2 provideViewChecked(MainMeModule module) {
    // The view is read from the module on each call and no instance is cached here; null triggers
    // a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
