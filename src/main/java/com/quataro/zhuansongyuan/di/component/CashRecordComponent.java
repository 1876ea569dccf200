/*
 * Wires the cash-record screen. The model is built from the app component's repository manager,
 * Gson and application; CashRecordModule supplies the contract model and the view; the presenter
 * is built from both plus the app's error handler. Each binding is wrapped in DoubleCheck, so one
 * component yields one instance of each, and inject gives every activity passed to it the same
 * presenter.
 */
package com.quataro.zhuansongyuan.di.component;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.di.module.CashRecordContractModelProvider;
import com.quataro.zhuansongyuan.di.module.CashRecordModule;
import com.quataro.zhuansongyuan.di.module.CashRecordViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;
import com.quataro.zhuansongyuan.mvp.model.CashRecordModel;
import com.quataro.zhuansongyuan.mvp.model.CashRecordModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.CashRecordPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.CashRecordPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提现记录页面的注入器：model、契约 model、view 和 presenter 各建一次，注入 presenter。
 */
public final class CashRecordComponent implements CashRecordActivityInjector {
  private final Provider<CashRecordPresenter> presenter;

  private CashRecordComponent(Builder builder) {
    AppComponent app = builder.appComponent;
    // The app::... references are evaluated here, so an unset appComponent throws
    // NullPointerException during build, while the methods they name run each time a factory asks.
    Provider<CashRecordModel> model =
        DoubleCheck.provider(CashRecordModelFactory.create(app::repositoryManager, app::gson, app::application));
    Provider<CashRecordContract.Model> contractModel =
        DoubleCheck.provider(CashRecordContractModelProvider.create(builder.module, model));
    Provider<CashRecordContract.View2> contractView =
        DoubleCheck.provider(CashRecordViewProvider.create(builder.module));
    this.presenter =
        DoubleCheck.provider(CashRecordPresenterFactory.create(contractModel, contractView, app::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * presenter.get() builds the whole chain the first time any activity is injected.
   */
  @Override
  public void inject(CashRecordActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CashRecordModule module;

    private Builder() {}

    /**
     * initialize and cashRecordModule must both be called before build, which checks neither.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder cashRecordModule(CashRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CashRecordActivityInjector build() {
      return new CashRecordComponent(this);
    }
  }
}
