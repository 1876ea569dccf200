/*
 * Turns a MainModel from a provider into a UserInfoContract.Model. get() delegates to
 * provideModel, which fetches the model and hands it to provideModelChecked, where
 * MainModule.provideModel runs and a null result is rejected. The static methods let callers take
 * the same path without an instance.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.model.MainModel;

/**
 * Provides UserInfoContract.Model by handing a MainModel from the provider to
 * MainModule.provideModel.
 */
public final class MainContractModelFactory implements dagger.internal.Factory<UserInfoContract.Model> {
  /**
   * Fixed at construction; every get() uses this same module.
   */
  private final MainModule module;

  private final javax.inject.Provider<MainModel> modelProvider;

  /**
   * Neither argument is checked; a null module or provider fails only on the first get().
   */
  public MainContractModelFactory(MainModule module, javax.inject.Provider<MainModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return provideModel(module, modelProvider);
  }

  /**
   * Each call fetches a fresh value from modelProvider; nothing is cached in this factory.
   */
  public static UserInfoContract.Model provideModel(MainModule module, javax.inject.Provider<MainModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is not asked until get().
   */
  public static MainContractModelFactory create(MainModule module, javax.inject.Provider<MainModel> modelProvider) {
    return new MainContractModelFactory(module, modelProvider);
  }

  /**
   * Null from module.provideModel, or a null model passed straight through, throws
   * NullPointerException here.
   */
  public static UserInfoContract.Model provideModelChecked(MainModule module, MainModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
