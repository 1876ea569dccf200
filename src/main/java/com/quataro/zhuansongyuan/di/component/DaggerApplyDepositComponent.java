/*
 * Assembles the apply-deposit screen. The builder collects ApplyDepositModule and the app
 * component. initialize chains providers from the app-level services through the model and the
 * AliPayContract model and view to the presenter, and inject sets the activity's presenter. The
 * four small nested providers forward to the app component and reject a null answer on every call.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.di.module.ApplyDepositModule;
import com.quataro.zhuansongyuan.di.module.ApplyDepositContractModelFactory;
import com.quataro.zhuansongyuan.di.module.ApplyDepositViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;
import com.quataro.zhuansongyuan.mvp.model.ApplyDepositModel;
import com.quataro.zhuansongyuan.mvp.model.ApplyDepositModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.ApplyDepositPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.ApplyDepositPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.ApplyDepositActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ApplyDeposit screen's objects; each DoubleCheck-wrapped binding is created once and then
 * reused for the life of this component instance.
 */
public final class DaggerApplyDepositComponent implements ApplyDepositActivityInjector {
  /**
   * The app-level providers are kept in fields because the factories created later in initialize
   * take them by reference.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model; the contract model provider wraps it by way of the module.
   */
  private Provider<ApplyDepositModel> applyDepositModelProvider;

  private Provider<AliPayContract.Model> contractModelProvider;

  /**
   * The view comes from the module alone and does not depend on the model.
   */
  private Provider<AliPayContract.View2> contractViewProvider;

  /**
   * Not wrapped in DoubleCheck, so each get asks the app component for its error handler again.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * The only provider that inject reads; its DoubleCheck builds the presenter, and through it the
   * model chain, on the first get.
   */
  private Provider<ApplyDepositPresenter> applyDepositPresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or app
   * component.
   */
  private DaggerApplyDepositComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The full sequence is builder(), then applyDepositModule and appComponent in either order, then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: create() captures each provider field's current value, so a provider passed on
   * before it is assigned would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The three app-level providers are not cached; every get() asks the app component again.
    this.applyDepositModelProvider = DoubleCheck.provider(ApplyDepositModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractModelProvider = DoubleCheck.provider(ApplyDepositContractModelFactory.create(builder.applyDepositModule, applyDepositModelProvider));
    this.contractViewProvider = DoubleCheck.provider(ApplyDepositViewFactory.create(builder.applyDepositModule));
    // Created after the view provider, and still before the presenter factory that takes it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.applyDepositPresenterProvider = DoubleCheck.provider(ApplyDepositPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ApplyDepositActivity activity) {
    injectApplyDepositActivity(activity);
  }

  private ApplyDepositActivity injectApplyDepositActivity(ApplyDepositActivity instance) {
    // Every injection gets the same cached presenter, so injecting twice reuses one instance.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, applyDepositPresenterProvider.get());
    return instance;
  }

  /**
   * The setters can be called in any order; build checks that both were set.
   */
  public static final class Builder {
    private ApplyDepositModule applyDepositModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called; a missing one fails with IllegalStateException naming
     * its class.
     */
    public ApplyDepositActivityInjector build() {
      // For example, setting only appComponent fails here with the module's canonical name in the
      // message; the app component is checked only after the module passes.
      if (applyDepositModule == null) {
        throw new IllegalStateException(ApplyDepositModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyDepositComponent(this);
    }

    public Builder applyDepositModule(ApplyDepositModule applyDepositModule) {
      // Null is rejected here with NullPointerException, not later at build().
      this.applyDepositModule = Preconditions.checkNotNull(applyDepositModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to appComponent.application() on every get and holds no value, so the app component's
   * own scoping decides whether the same object comes back.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the app component fails here on first use, not when the component is built.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's error handler; like the other forwarders, it holds only the app
   * component.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Written with its fully qualified interface name because IRepositoryManager is not imported;
   * the model factory is its only user.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // checkNotNull returns a non-null value unchanged, so callers get the app component's object
      // directly.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
