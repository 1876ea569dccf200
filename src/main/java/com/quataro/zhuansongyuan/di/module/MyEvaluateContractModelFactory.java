/*
 * Turns a MyEvaluateModel into the EvaluateContract.Model binding used for injection. get() hands
 * both stored fields to the static provideModel, which takes one model from modelProvider and
 * passes it to provideModelChecked. provideModelChecked asks MyEvaluateModule.provideModel for the
 * result and rejects a null one. The static create method and the static helpers let code build or
 * resolve the binding without keeping a factory of its own.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;
import com.quataro.zhuansongyuan.mvp.model.MyEvaluateModel;

/**
 * Provides EvaluateContract.Model by passing a MyEvaluateModel from the provider through
 * MyEvaluateModule.
 */
public final class MyEvaluateContractModelFactory implements dagger.internal.Factory<EvaluateContract.Model> {
  /**
   * The module is kept for the factory's lifetime and consulted again on every get().
   */
  private final MyEvaluateModule module;

  private final javax.inject.Provider<MyEvaluateModel> modelProvider;

  public MyEvaluateContractModelFactory(MyEvaluateModule module, javax.inject.Provider<MyEvaluateModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public EvaluateContract.Model get() {
    // get() goes through the static path, so resolving through the factory and calling
    // provideModel directly give the same result.
    return provideModel(module, modelProvider);
  }

  /**
   * The provider is consulted on every call; this factory holds no instance between calls.
   */
  public static EvaluateContract.Model provideModel(MyEvaluateModule module, javax.inject.Provider<MyEvaluateModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Same as the public constructor with no added checks, so a null module or provider only fails
   * on the first get().
   */
  public static MyEvaluateContractModelFactory create(MyEvaluateModule module, javax.inject.Provider<MyEvaluateModel> modelProvider) {
    return new MyEvaluateContractModelFactory(module, modelProvider);
  }

  /**
   * module.provideModel returns its argument, so a null MyEvaluateModel ends in
   * NullPointerException with this message.
   */
  public static EvaluateContract.Model provideModelChecked(MyEvaluateModule module, MyEvaluateModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
