/*
 * Hands out the View2 held by MainHomeModule: get() calls provideView, which calls
 * provideViewChecked, where getView() is read and a null result is rejected.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;

/**
 * Supplies the view from MainHomeModule as MainHomeContract.View2, reading it again on every
 * get().
 */
public final class MainHomeViewFactory implements dagger.internal.Factory<MainHomeContract.View2> {
  /**
   * The only state; a null module fails with NullPointerException on get(), not at construction.
   */
  private final MainHomeModule module;

  public MainHomeViewFactory(MainHomeModule module) {
    this.module = module;
  }

  @Override
  public MainHomeContract.View2 get() {
    return provideView(module);
  }

  /**
   * Adds nothing beyond provideViewChecked; both reach the same null check.
   */
  public static MainHomeContract.View2 provideView(MainHomeModule module) {
    return provideViewChecked(module);
  }

  public static MainHomeViewFactory create(MainHomeModule module) {
    return new MainHomeViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message when getView() returns null, so callers never
   * receive null.
   */
  public static MainHomeContract.View2 provideViewChecked(MainHomeModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
