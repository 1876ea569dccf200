/*
 * Turns an ApplyDepositModel into an AliPayContract.Model through ApplyDepositModule. get() calls
 * provideModel, which fetches from the provider and hands the result to provideModelChecked for
 * the module call and the null check. The static methods run the same path for callers that have
 * no instance.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;
import com.quataro.zhuansongyuan.mvp.model.ApplyDepositModel;

/**
 * Provides AliPayContract.Model by passing an ApplyDepositModel from the provider through
 * ApplyDepositModule.
 */
public final class ApplyDepositContractModelFactory implements dagger.internal.Factory<AliPayContract.Model> {
  /**
   * Module and provider are fixed at construction and are never replaced.
   */
  private final ApplyDepositModule module;

  private final javax.inject.Provider<ApplyDepositModel> modelProvider;

  /**
   * Neither argument is checked here; a null module or provider fails only when get() runs.
   */
  public ApplyDepositContractModelFactory(ApplyDepositModule module, javax.inject.Provider<ApplyDepositModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public AliPayContract.Model get() {
    return provideModel(module, modelProvider);
  }

  /**
   * The provider is asked again on every call; this factory holds no instance between calls.
   */
  public static AliPayContract.Model provideModel(ApplyDepositModule module, javax.inject.Provider<ApplyDepositModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is fetched or built until get().
   */
  public static ApplyDepositContractModelFactory create(ApplyDepositModule module, javax.inject.Provider<ApplyDepositModel> modelProvider) {
    return new ApplyDepositContractModelFactory(module, modelProvider);
  }

  /**
   * module.provideModel returns its argument, so a null ApplyDepositModel from the provider throws
   * NullPointerException with this message.
   */
  public static AliPayContract.Model provideModelChecked(ApplyDepositModule module, ApplyDepositModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
