/*
 * Supplies the MainHomeContract.Model: get() passes the stored module and provider to
 * provideInstance, which fetches the MainHomeModel and hands it to proxyProvideModel for the
 * module call and the null check. The static methods repeat the path without an instance, and
 * nothing is kept between calls.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;
import com.quataro.zhuansongyuan.mvp.model.MainHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the MainHomeContract.Model. Since provideModel passes its argument through, the
 * result is the MainHomeModel from modelProvider.
 */
public final class MainHomeContractModelFactory implements Factory {
  private final MainHomeModule module;

  private final Provider<MainHomeModel> modelProvider;

  /**
   * Arguments are stored unchecked; a null one fails only at get().
   */
  public MainHomeContractModelFactory(MainHomeModule module, Provider<MainHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Factory is used as a raw type, so this override narrows the Object return to
   * MainHomeContract.Model.
   */
  @Override
  public MainHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainHomeContract.Model provideInstance(MainHomeModule module,
      Provider<MainHomeModel> modelProvider) {
    // The model is fetched first, so a failing provider throws before provideModel runs.
    return proxyProvideModel(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is fetched until get().
   */
  public static MainHomeContractModelFactory create(MainHomeModule module,
      Provider<MainHomeModel> modelProvider) {
    return new MainHomeContractModelFactory(module, modelProvider);
  }

  public static MainHomeContract.Model proxyProvideModel(MainHomeModule instance,
      MainHomeModel model) {
    // Because provideModel returns its argument, this throws only when modelProvider yielded
    // null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
