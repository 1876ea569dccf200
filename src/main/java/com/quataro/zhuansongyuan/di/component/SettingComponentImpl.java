/*
 * Wires the settings screen's MVP pieces from an app component and a SettingModule. The builder
 * collects both inputs. initialize then turns the app component's repository manager, Gson and
 * Application into providers that feed SettingModelFactory, and wraps the api and view providers
 * in DoubleCheck so this component creates each of them once. Each inject call assembles a
 * presenter from those cached pieces, sets its error handler from the app component, and hands it
 * to the activity.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.SettingModule;
import com.quataro.zhuansongyuan.di.module.SettingContractModelProvider;
import com.quataro.zhuansongyuan.di.module.SettingViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;
import com.quataro.zhuansongyuan.mvp.model.SettingModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenterFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenterMembersInjector;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.SettingActivity;

/**
 * Builds a SettingPresenter for each inject call and passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SettingComponentImpl implements SettingActivityInjector {
  /**
   * Read only by injectPresenter, which asks it for rxErrorHandler() on every presenter build; it
   * is assigned last in initialize, which is harmless because inject can run only after
   * construction.
   */
  private com.jess.arms.di.component.AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Left unwrapped, unlike the api and view providers that are built from the module.
   */
  private SettingModelFactory settingModelFactory;

  /**
   * Memoized by DoubleCheck: the first get() calls the module's provider, and every later call
   * returns that same api object.
   */
  private javax.inject.Provider<SettingContract.UserInfoApi> userInfoApiProvider;

  /**
   * Cached the same way, so every presenter this component builds holds one identical view object.
   */
  private javax.inject.Provider<SettingContract.UserInfoView> userInfoViewProvider;

  /**
   * Private, so instances come only from SettingComponentBuilder.build after both inputs have been
   * checked.
   */
  private SettingComponentImpl(SettingComponentBuilder builder) {
    initialize(builder);
  }

  public static SettingComponentBuilder builder() {
    return new SettingComponentBuilder();
  }

  /**
   * Example: two inject calls produce two SettingPresenter objects, because newPresenter runs each
   * time, but both receive the same cached api and view.
   */
  private SettingPresenter settingPresenter() {
    return injectPresenter(
        SettingPresenterFactory.newPresenter(
            userInfoApiProvider.get(), userInfoViewProvider.get()));
  }

  /**
   * Order matters: the three app-component providers must exist before SettingModelFactory.create
   * takes them, and the factory must exist before the api provider is built, or null would be
   * passed into a create call.
   */
  private void initialize(final SettingComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.settingModelFactory =
        SettingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.userInfoApiProvider =
        dagger.internal.DoubleCheck.provider(SettingContractModelProvider.create(builder.settingModule, settingModelFactory));
    this.userInfoViewProvider =
        dagger.internal.DoubleCheck.provider(SettingViewProvider.create(builder.settingModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  /**
   * The error handler is set after construction instead of being passed to newPresenter; if
   * rxErrorHandler() returns null, checkNotNull throws NullPointerException with the given
   * message, so the whole inject fails.
   */
  private SettingPresenter injectPresenter(SettingPresenter instance) {
    SettingPresenterMembersInjector.injectErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // settingPresenter() is evaluated as an argument, so any provider or error-handler failure
    // surfaces before the activity's field is touched.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenter());
    return instance;
  }

  /**
   * Holds the two required inputs; neither has a default value.
   */
  public static final class SettingComponentBuilder {
    private SettingModule settingModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private SettingComponentBuilder() {}

    /**
     * Example: calling build after setting only appComponent throws IllegalStateException naming
     * SettingModule. Each build returns a separate component with its own DoubleCheck caches, even
     * when called twice on one builder.
     */
    public SettingActivityInjector build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingComponentImpl(this);
    }

    public SettingComponentBuilder settingModule(SettingModule settingModule) {
      // Null is rejected here with NullPointerException, so build's IllegalStateException only
      // covers a setter that was never called.
      this.settingModule = dagger.internal.Preconditions.checkNotNull(settingModule);
      return this;
    }

    public SettingComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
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
   * NullPointerException on a null result.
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
   * Forwards each get() to repositoryManager(), with the same null check, for SettingModelFactory.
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
