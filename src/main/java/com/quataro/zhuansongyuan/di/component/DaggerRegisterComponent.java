/*
 * Supplies RegisterActivity with a RegisterPresenter assembled from cached providers. The
 * AppComponent contributes a repository manager, Gson and Application to build a RegisterModel.
 * RegisterModule converts that model into a SmsTokenContract.SmsTokenApi and provides the
 * SmsTokenContract.SmsTokenView. Those two plus an RxErrorHandler produce the presenter. Usage
 * order is builder(), then registerModule and initialize in either order, then build(). After
 * that, inject may be called repeatedly and hands out one presenter per component.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quataro.zhuansongyuan.di.module.RegisterModule;
import com.quataro.zhuansongyuan.di.module.RegisterContractModelProvider;
import com.quataro.zhuansongyuan.di.module.RegisterViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import com.quataro.zhuansongyuan.mvp.model.RegisterModel;
import com.quataro.zhuansongyuan.mvp.model.RegisterModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.RegisterPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.RegisterPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRegisterComponent implements RegisterActivityInjector {

  /**
   * DoubleCheck-wrapped, so the model is built at most once for this component.
   */
  private Provider<RegisterModel> registerModelProvider;

  /**
   * Produced from the module and the cached model; also cached.
   */
  private Provider<SmsTokenContract.SmsTokenApi> registerContractModelProvider;

  private Provider<SmsTokenContract.SmsTokenView> registerContractViewProvider;

  /**
   * Not cached, unlike the providers around it.
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Entry point used by injectMembers; everything else is reached through it.
   */
  private Provider<RegisterPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call copies the provider references it is handed at that moment. The three
   * AppComponent adapters must exist before the model line, and the contract providers before the
   * presenter line.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck ensures the first RegisterModel produced is reused. The adapters' appComponent
    // reads feeding it therefore happen only when that first instance is built.
    this.registerModelProvider =
        DoubleCheck.provider(
            RegisterModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // builder.registerModule is used as-is; build() has already rejected null, so the module is
    // set here.
    this.registerContractModelProvider =
        DoubleCheck.provider(
            RegisterContractModelProvider.create(
                builder.registerModule, registerModelProvider));

    // Uses only the module; it has no link to the model chain.
    this.registerContractViewProvider =
        DoubleCheck.provider(RegisterViewProvider.create(builder.registerModule));

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Memoized, so two RegisterActivity instances injected by the same component share a
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
                RegisterPresenterFactory.create(
                registerContractModelProvider,
                registerContractViewProvider,
                errorHandlerProvider));

  }

  @Override
  public void inject(RegisterActivity activity) {
    injectMembers(activity);
  }

  /**
   * Resolves the presenter chain on first use and assigns it to the activity through the base
   * class injector. The returned instance is not used by inject.
   */
  private RegisterActivity injectMembers(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private com.jess.arms.di.component.AppComponent appComponent;

    private RegisterModule registerModule;

    private Builder() {
    }

    /**
     * The module check precedes the AppComponent check, so the module is named if both are absent.
     * Every call returns a new, independently cached component.
     */
    public RegisterActivityInjector build() {
      if (registerModule == null) {
        throw new IllegalStateException(
            RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * A null argument fails immediately with a NullPointerException rather than being stored for
     * build() to catch.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * Only records the AppComponent reference; no providers are created until build() runs the
     * component constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Each call re-reads appComponent.rxErrorHandler() and fails with this message if it returns null.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the repository manager the model factory needs, checked for null on every get().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {

    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands appComponent.gson() to the model factory, re-queried per call.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {

    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands appComponent.application() to the model factory with the same per-call null check.
   */
  private static class ApplicationProvider implements Provider<Application> {

    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
