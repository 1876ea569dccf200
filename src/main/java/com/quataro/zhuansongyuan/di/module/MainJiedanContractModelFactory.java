/*
 * Turns a MainJiedanModel from a provider into an OrderGrabContract.Model. get() delegates to
 * provideModel, which fetches the model and passes it to provideModelChecked, where
 * MainJiedanModule.provideModel runs and a null result is rejected. The static methods run the
 * same steps without an instance.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;
import com.quataro.zhuansongyuan.mvp.model.MainJiedanModel;

/**
 * Supplies OrderGrabContract.Model by passing a MainJiedanModel from the provider through the
 * module.
 */
public final class MainJiedanContractModelFactory implements dagger.internal.Factory<OrderGrabContract.Model> {
  /**
   * Fixed at construction; every get() uses this same module.
   */
  private final MainJiedanModule module;

  private final javax.inject.Provider<MainJiedanModel> modelProvider;

  /**
   * Arguments are stored unchecked, so a null module or provider fails only when get() runs.
   */
  public MainJiedanContractModelFactory(MainJiedanModule module, javax.inject.Provider<MainJiedanModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public OrderGrabContract.Model get() {
    return provideModel(module, modelProvider);
  }

  /**
   * The provider is asked again on every call; this factory keeps no instance of its own.
   */
  public static OrderGrabContract.Model provideModel(MainJiedanModule module, javax.inject.Provider<MainJiedanModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is not asked until get().
   */
  public static MainJiedanContractModelFactory create(MainJiedanModule module, javax.inject.Provider<MainJiedanModel> modelProvider) {
    return new MainJiedanContractModelFactory(module, modelProvider);
  }

  /**
   * A null from module.provideModel, including a null model from the provider, raises
   * NullPointerException with this message.
   */
  public static OrderGrabContract.Model provideModelChecked(MainJiedanModule module, MainJiedanModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
