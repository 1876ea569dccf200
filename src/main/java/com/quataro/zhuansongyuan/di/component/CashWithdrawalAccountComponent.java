/*
 * Builds the withdrawal-account screen's presenter. It uses a model made from the app component's
 * repository manager, Gson and application, a GenericResultContract model and view supplied by
 * CashWithdrawalAccountModule, and the app's error handler. DoubleCheck caches every binding, so
 * each object is created on first use and then shared for the life of this component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.di.module.CashWithdrawalAccountContractModelFactory;
import com.quataro.zhuansongyuan.di.module.CashWithdrawalAccountModule;
import com.quataro.zhuansongyuan.di.module.CashWithdrawalAccountViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;
import com.quataro.zhuansongyuan.mvp.model.CashWithdrawalAccountModel;
import com.quataro.zhuansongyuan.mvp.model.CashWithdrawalAccountModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.CashWithdrawalAccountPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.CashWithdrawalAccountPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalAccountActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提现账户页面的注入器：model、契约 model、view 和 presenter 各建一次，注入 presenter。
 */
public final class CashWithdrawalAccountComponent implements CashWithdrawalAccountActivityInjector {
  private final Provider<CashWithdrawalAccountPresenter> presenter;

  private CashWithdrawalAccountComponent(Builder builder) {
    AppComponent app = builder.appComponent;
    Provider<CashWithdrawalAccountModel> model =
        DoubleCheck.provider(CashWithdrawalAccountModelFactory.create(app::repositoryManager, app::gson, app::application));
    // The presenter sees the model only as GenericResultContract.Model; the module, passed to the
    // factory with the concrete model, decides how it is exposed.
    Provider<GenericResultContract.Model> contractModel =
        DoubleCheck.provider(CashWithdrawalAccountContractModelFactory.create(builder.module, model));
    Provider<GenericResultContract.View2> contractView =
        DoubleCheck.provider(CashWithdrawalAccountViewFactory.create(builder.module));
    // Built last because it needs both contract providers; the error handler is fetched from the
    // app component each time the factory asks for it.
    this.presenter =
        DoubleCheck.provider(CashWithdrawalAccountPresenterFactory.create(contractModel, contractView, app::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CashWithdrawalAccountActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CashWithdrawalAccountModule module;

    private Builder() {}

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is rejected at once with NullPointerException from checkNotNull.
     */
    public Builder cashWithdrawalAccountModule(CashWithdrawalAccountModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Call after initialize and cashWithdrawalAccountModule; all the wiring happens in the
     * constructor.
     */
    public CashWithdrawalAccountActivityInjector build() {
      return new CashWithdrawalAccountComponent(this);
    }
  }
}
