/*
 * Supplies the GenericResultContract.View2 held by a CashWithdrawalAccountModule to the injector:
 * get, provideInstance and proxyProvideView each delegate in turn down to the module's getView.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashWithdrawalAccountViewFactory implements Factory {
  private final CashWithdrawalAccountModule module;

  public CashWithdrawalAccountViewFactory(CashWithdrawalAccountModule module) {
    this.module = module;
  }

  @Override
  public GenericResultContract.View2 get() {
    return provideInstance(module);
  }

  public static GenericResultContract.View2 provideInstance(CashWithdrawalAccountModule module) {
    return proxyProvideView(module);
  }

  public static CashWithdrawalAccountViewFactory create(CashWithdrawalAccountModule module) {
    return new CashWithdrawalAccountViewFactory(module);
  }

  public static GenericResultContract.View2 proxyProvideView(CashWithdrawalAccountModule instance) {
    // Nothing is cached, so each get asks the module again; a null view throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
