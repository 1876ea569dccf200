/*
 * Turns a CashWithdrawalAccountModel into a GenericResultContract.Model. get() passes the stored
 * fields to provideInstance, which fetches the model and hands it to proxyProvideModel for the
 * bindModel call and the null check. The static methods repeat that path for callers without an
 * instance, and create() does the same as the constructor.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;
import com.quataro.zhuansongyuan.mvp.model.CashWithdrawalAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the GenericResultContract.Model for the cash withdrawal account screen. It takes a
 * model from modelProvider and passes it through the module's bindModel.
 */
public final class CashWithdrawalAccountContractModelFactory implements Factory {
  private final CashWithdrawalAccountModule module;

  private final Provider<CashWithdrawalAccountModel> modelProvider;

  /**
   * Neither argument is checked; a null module or provider fails only on the first get().
   */
  public CashWithdrawalAccountContractModelFactory(CashWithdrawalAccountModule module,
      Provider<CashWithdrawalAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Factory is implemented as a raw type, so this get() narrows the Object return to
   * GenericResultContract.Model, and callers of this class need no cast.
   */
  @Override
  public GenericResultContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GenericResultContract.Model provideInstance(CashWithdrawalAccountModule module,
      Provider<CashWithdrawalAccountModel> modelProvider) {
    // modelProvider.get() runs on every call and this class caches nothing, so sharing depends on
    // the provider.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CashWithdrawalAccountContractModelFactory create(CashWithdrawalAccountModule module,
      Provider<CashWithdrawalAccountModel> modelProvider) {
    return new CashWithdrawalAccountContractModelFactory(module, modelProvider);
  }

  /**
   * The parameter named instance is the same module that provideInstance received.
   */
  public static GenericResultContract.Model proxyProvideModel(CashWithdrawalAccountModule instance, CashWithdrawalAccountModel model) {
    // A null from bindModel throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
