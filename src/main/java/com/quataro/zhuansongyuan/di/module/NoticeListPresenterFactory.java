package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import com.quataro.zhuansongyuan.mvp.model.NoticeListModel;

/**
 * Provides NoticeListContract.Model by handing a NoticeListModel from the provider to
 * NoticeListModule.provideModel.
 */
public final class NoticeListPresenterFactory implements dagger.internal.Factory<NoticeListContract.Model> {
  private final NoticeListModule module;

  private final javax.inject.Provider<NoticeListModel> modelProvider;

  public NoticeListPresenterFactory(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeListContract.Model get() {
    return providePresenter(module, modelProvider);
  }

  /**
   * Fetches from modelProvider on every call; instance sharing depends entirely on that provider.
   */
  public static NoticeListContract.Model providePresenter(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
    return providePresenterChecked(module, modelProvider.get());
  }

  public static NoticeListPresenterFactory create(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
    return new NoticeListPresenterFactory(module, modelProvider);
  }

  /**
   * Because provideModel returns its argument unchanged, a null model from the provider throws
   * NullPointerException here.
   */
  public static NoticeListContract.Model providePresenterChecked(NoticeListModule module, NoticeListModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
