package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;
import com.quataro.zhuansongyuan.mvp.model.MyEvaluateModel;

/**
 * Provides EvaluateContract.Model by passing a MyEvaluateModel from the provider through
 * MyEvaluateModule.
 */
public final class MyEvaluatePresenterFactory implements dagger.internal.Factory<EvaluateContract.Model> {
  private final MyEvaluateModule module;

  private final javax.inject.Provider<MyEvaluateModel> modelProvider;

  public MyEvaluatePresenterFactory(MyEvaluateModule module, javax.inject.Provider<MyEvaluateModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public EvaluateContract.Model get() {
    return providePresenter(module, modelProvider);
  }

  /**
   * The provider is consulted on every call; this factory holds no instance between calls.
   */
  public static EvaluateContract.Model providePresenter(MyEvaluateModule module, javax.inject.Provider<MyEvaluateModel> modelProvider) {
    return providePresenterChecked(module, modelProvider.get());
  }

  public static MyEvaluatePresenterFactory create(MyEvaluateModule module, javax.inject.Provider<MyEvaluateModel> modelProvider) {
    return new MyEvaluatePresenterFactory(module, modelProvider);
  }

  /**
   * provideModel returns its argument, so a null MyEvaluateModel ends in NullPointerException with
   * this message.
   */
  public static EvaluateContract.Model providePresenterChecked(MyEvaluateModule module, MyEvaluateModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
