/*
 * Returns the UserInfoContract.View2 held by a MainModule, reading it through getView each time
 * get is called and passing it through the null check in provideViewChecked.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;

public final class MainViewFactory implements dagger.internal.Factory<UserInfoContract.View2> {
  private final MainModule module;

  public MainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View2 get() {
    return provideView(module);
  }

  public static UserInfoContract.View2 provideView(MainModule module) {
    return provideViewChecked(module);
  }

  public static MainViewFactory create(MainModule module) {
    return new MainViewFactory(module);
  }

  public static UserInfoContract.View2 provideViewChecked(MainModule module) {
    // Null from getView ends in a NullPointerException with this message, so callers never receive
    // a null view.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
