/*
 * Turns a MainMeModel from a provider into a MainMeContract.Model. get() delegates to
 * provideModel, which fetches the model and passes it to provideModelChecked for the module call
 * and the null check. The static methods allow the same path without building a factory.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;
import com.quataro.zhuansongyuan.mvp.model.MainMeModel;

/**
 * Provides MainMeContract.Model from a MainMeModel obtained through the provider and passed to
 * MainMeModule.
 */
public final class MainMeContractModelFactory implements dagger.internal.Factory<MainMeContract.Model> {
  /**
   * Fixed at construction; every get() uses this same module.
   */
  private final MainMeModule module;

  private final javax.inject.Provider<MainMeModel> modelProvider;

  /**
   * Arguments are stored unchecked; a null module or provider fails only at get().
   */
  public MainMeContractModelFactory(MainMeModule module, javax.inject.Provider<MainMeModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public MainMeContract.Model get() {
    return provideModel(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() each time, so whether instances are shared depends on that provider
   * alone.
   */
  public static MainMeContract.Model provideModel(MainMeModule module, javax.inject.Provider<MainMeModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is fetched until get().
   */
  public static MainMeContractModelFactory create(MainMeModule module, javax.inject.Provider<MainMeModel> modelProvider) {
    return new MainMeContractModelFactory(module, modelProvider);
  }

  /**
   * A null from module.provideModel becomes a NullPointerException carrying this message.
   */
  public static MainMeContract.Model provideModelChecked(MainMeModule module, MainMeModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
