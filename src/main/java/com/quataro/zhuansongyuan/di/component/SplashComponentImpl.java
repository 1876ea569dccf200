/*
 * Assembles the splash screen's presenter from a SplashModule and an app component. initialize
 * adapts the app component's repository manager, Gson and Application into providers for
 * SplashModelFactory, and keeps the VersionApi and VersionView in DoubleCheck providers so this
 * component creates each of them once. On each inject a presenter is made from those cached
 * objects, given the app component's error handler through SplashPresenterMembersInjector, and
 * stored on the activity.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.SplashModule;
import com.quataro.zhuansongyuan.di.module.SplashContractModelProvider;
import com.quataro.zhuansongyuan.di.module.SplashViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import com.quataro.zhuansongyuan.mvp.model.SplashModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SplashPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.SplashPresenterFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SplashPresenterMembersInjector;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.SplashActivity;

/**
 * Builds a SplashPresenter for each inject call and passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SplashComponentImpl implements SplashActivityInjector {
  /**
   * Read only by injectPresenter for rxErrorHandler(); it is set at the end of initialize, which
   * is harmless because inject runs only after construction.
   */
  private com.jess.arms.di.component.AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the api and view providers built from the module.
   */
  private SplashModelFactory splashModelFactory;

  /**
   * Built from the module and the model factory.
   */
  private javax.inject.Provider<VersionContract.VersionApi> versionApiProvider;

  /**
   * Memoized by DoubleCheck: the first get() asks the module's provider, and every later call
   * returns that same view.
   */
  private javax.inject.Provider<VersionContract.VersionView> splashViewProvider;

  /**
   * Private, so only SplashComponentBuilder.build creates instances, after verifying both inputs.
   */
  private SplashComponentImpl(SplashComponentBuilder builder) {
    initialize(builder);
  }

  public static SplashComponentBuilder builder() {
    return new SplashComponentBuilder();
  }

  /**
   * Example: two inject calls give two SplashPresenter objects, because newPresenter runs each
   * time, yet both share one VersionApi and one VersionView.
   */
  private SplashPresenter splashPresenter() {
    return injectPresenter(
        SplashPresenterFactory.newPresenter(
            versionApiProvider.get(), splashViewProvider.get()));
  }

  /**
   * The three app-component providers must exist before SplashModelFactory.create receives them,
   * and the factory before the api provider; reordering would pass null into a create call.
   */
  private void initialize(final SplashComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.splashModelFactory =
        SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.versionApiProvider =
        dagger.internal.DoubleCheck.provider(SplashContractModelProvider.create(builder.splashModule, splashModelFactory));
    this.splashViewProvider =
        dagger.internal.DoubleCheck.provider(SplashViewProvider.create(builder.splashModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * The error handler is injected after construction rather than passed to newPresenter; a null
   * from rxErrorHandler() makes checkNotNull throw NullPointerException, aborting the inject.
   */
  private SplashPresenter injectPresenter(SplashPresenter instance) {
    SplashPresenterMembersInjector.injectErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // splashPresenter() runs as an argument, so provider or error-handler failures surface before
    // the activity's field changes.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
    return instance;
  }

  /**
   * Holds the two required inputs; neither has a default value.
   */
  public static final class SplashComponentBuilder {
    private SplashModule splashModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private SplashComponentBuilder() {}

    /**
     * Example: calling build with only splashModule set throws IllegalStateException naming
     * AppComponent. Each call yields a fresh component with its own cached api and view.
     */
    public SplashActivityInjector build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(this);
    }

    public SplashComponentBuilder splashModule(SplashModule splashModule) {
      // Null is rejected here with NullPointerException, so build's IllegalStateException only
      // covers a setter that was never called.
      this.splashModule = dagger.internal.Preconditions.checkNotNull(splashModule);
      return this;
    }

    public SplashComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the app component on every get() call and holds no value of its own.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like ApplicationProvider, this forwards each get() to appComponent.gson() and throws
   * NullPointerException if it returns null.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get() to repositoryManager(), with the same null check, for SplashModelFactory.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
