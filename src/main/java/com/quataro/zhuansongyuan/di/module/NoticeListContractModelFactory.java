/*
 * Adapts a NoticeListModel into the NoticeListContract.Model binding. get() forwards the stored
 * module and provider to the static provideModel, which pulls one model and passes it to
 * provideModelChecked. provideModelChecked calls NoticeListModule.provideModel and throws
 * NullPointerException if that returns null. create and the static helpers let code build the
 * factory, or resolve the binding from a module and provider, without any other state.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import com.quataro.zhuansongyuan.mvp.model.NoticeListModel;

/**
 * Provides NoticeListContract.Model by handing a NoticeListModel from the provider to
 * NoticeListModule.provideModel.
 */
public final class NoticeListContractModelFactory implements dagger.internal.Factory<NoticeListContract.Model> {
  /**
   * Reused for every get(); the factory never swaps or copies it.
   */
  private final NoticeListModule module;

  private final javax.inject.Provider<NoticeListModel> modelProvider;

  public NoticeListContractModelFactory(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeListContract.Model get() {
    // This is the only instance method with logic, and it adds nothing beyond the static path.
    return provideModel(module, modelProvider);
  }

  /**
   * Fetches from modelProvider on every call; instance sharing depends entirely on that provider.
   */
  public static NoticeListContract.Model provideModel(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
    return provideModelChecked(module, modelProvider.get());
  }

  /**
   * It stores the arguments unchecked, so a null module or provider shows up as a
   * NullPointerException at the first get().
   */
  public static NoticeListContractModelFactory create(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
    return new NoticeListContractModelFactory(module, modelProvider);
  }

  /**
   * Because module.provideModel returns its argument unchanged, a null model from the provider
   * throws NullPointerException here.
   */
  public static NoticeListContract.Model provideModelChecked(NoticeListModule module, NoticeListModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
