package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.di.module.MainContractModelFactory;
import com.quataro.zhuansongyuan.di.module.MainModule;
import com.quataro.zhuansongyuan.di.module.MainViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.model.MainModel;
import com.quataro.zhuansongyuan.mvp.model.MainModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashInfoActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the same presenter provider into
 * the main and cash activities.
 */
public final class MainComponent implements MainPageInjector {
  private AppManagerProvider appManagerProvider;

  private javax.a.a_2<MainModel> model;

  private javax.a.a_2<UserInfoContract.Model> contractModel;

  private javax.a.a_2<UserInfoContract.View> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  private javax.a.a_2<MainPresenter> presenter;

  /**
   * Private so the only path in is Builder.build(), which requires both the module and the app
   * component.
   */
  private MainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. A factory given a field not yet assigned would
   * receive null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.model = a.a.a_2.a(MainModelFactory.create(appManagerProvider));
    // Reads the model from the previous line and must stay after it.
    this.contractModel = a.a.a_2.a(MainContractModelFactory.create(builder.module, model));
    this.contractView = a.a.a_2.a(MainViewFactory.create(builder.module));
    // Needs only the app component and only has to precede the presenter line.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        a.a.a_2.a(MainPresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void injectMain(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void injectCashInfo(CashInfoActivity cashInfoActivity) {
    injectCashInfoActivity(cashInfoActivity);
  }

  @Override
  public void injectCashWithdrawal(CashWithdrawalActivity cashWithdrawalActivity) {
    injectCashWithdrawalActivity(cashWithdrawalActivity);
  }

  /**
   * All three activity injectors read from this one presenter field, each with its own
   * presenter.b() call. Changing the presenter wiring affects the main and both cash screens.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenter.b());
    return instance;
  }

  private CashInfoActivity injectCashInfoActivity(CashInfoActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenter.b());
    return instance;
  }

  private CashWithdrawalActivity injectCashWithdrawalActivity(CashWithdrawalActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenter.b());
    return instance;
  }

  public static final class Builder {
    private MainModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both values are missing the message names the module
     * type.
     */
    public MainPageInjector build() {
      if (module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new MainComponent(this);
    }

    /**
     * A later call replaces the earlier module, and only the last value reaches build().
     */
    public Builder setModule(MainModule module) {
      this.module = a.a.e.a(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.integration.h> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The app component is queried on each call, not when the provider is created.
     */
    @Override
    public com.jess.arms.integration.h b() {
      return a.a.e.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.e.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
