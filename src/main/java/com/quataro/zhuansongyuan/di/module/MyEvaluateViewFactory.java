/*
 * Hands out the EvaluateContract.View2 kept in a MyEvaluateModule; get calls provideView, which
 * calls provideViewChecked, so the module's view is read and null-checked on every request with no
 * caching.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;

public final class MyEvaluateViewFactory implements dagger.internal.Factory<EvaluateContract.View2> {
  private final MyEvaluateModule module;

  public MyEvaluateViewFactory(MyEvaluateModule module) {
    this.module = module;
  }

  @Override
  public EvaluateContract.View2 get() {
    return provideView(module);
  }

  public static EvaluateContract.View2 provideView(MyEvaluateModule module) {
    return provideViewChecked(module);
  }

  public static MyEvaluateViewFactory create(MyEvaluateModule module) {
    return new MyEvaluateViewFactory(module);
  }

  public static EvaluateContract.View2 provideViewChecked(MyEvaluateModule module) {
    // A module constructed with a null view makes this throw NullPointerException carrying the
    // message.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
