/*
 * Wires the open-city screen. The builder collects a SimpleOpenCityModule and an app component,
 * and initialize chains providers from the app component's repository manager, Gson and
 * Application through the model, the OpenCityApi, the OpenCityView and finally the presenter.
 * Every link from the model onward is wrapped in DoubleCheck, so each object is created on its
 * first request and then reused by this component. The error handler reaches the presenter through
 * its factory's arguments, and inject only places the cached presenter on the activity.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.SimpleOpenCityModule;
import com.quataro.zhuansongyuan.di.module.SimpleOpenCityContractModelProvider;
import com.quataro.zhuansongyuan.di.module.SimpleOpenCityViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import com.quataro.zhuansongyuan.mvp.model.SimpleOpenCityModel;
import com.quataro.zhuansongyuan.mvp.model.SimpleOpenCityModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SimpleOpenCityPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.SimpleOpenCityPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.SimpleOpenCityActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleOpenCityComponentImpl implements SimpleOpenCityActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck, so the api provider receives one model instance for the life of this
   * component.
   */
  private javax.inject.Provider<SimpleOpenCityModel> simpleOpenCityModelProvider;

  private javax.inject.Provider<OpenCityContract.OpenCityApi> openCityApiProvider;

  private javax.inject.Provider<OpenCityContract.OpenCityView> openCityViewProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the app component for the handler.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Example: injecting two activities from one component sets the very same presenter on both,
   * because DoubleCheck returns the instance built by the first get().
   */
  private javax.inject.Provider<SimpleOpenCityPresenter> simpleOpenCityPresenterProvider;

  /**
   * Private, so instances come only from SimpleOpenCityComponentBuilder.build after both inputs
   * have been checked.
   */
  private SimpleOpenCityComponentImpl(SimpleOpenCityComponentBuilder builder) {
    initialize(builder);
  }

  public static SimpleOpenCityComponentBuilder builder() {
    return new SimpleOpenCityComponentBuilder();
  }

  /**
   * Each provider is created before the one that takes it as an argument; the presenter is last
   * because it needs the api, view and error-handler providers. builder.appComponent is non-null
   * here because build checked it.
   */
  private void initialize(final SimpleOpenCityComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.simpleOpenCityModelProvider =
        dagger.internal.DoubleCheck.provider(
            SimpleOpenCityModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.openCityApiProvider =
        dagger.internal.DoubleCheck.provider(
            SimpleOpenCityContractModelProvider.create(
                builder.simpleOpenCityModule, simpleOpenCityModelProvider));
    this.openCityViewProvider =
        dagger.internal.DoubleCheck.provider(SimpleOpenCityViewProvider.create(builder.simpleOpenCityModule));
    // The error handler comes from appComponent.rxErrorHandler(), the same source the other components use
    // after construction.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.simpleOpenCityPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            SimpleOpenCityPresenterFactory.create(
                openCityApiProvider,
                openCityViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(SimpleOpenCityActivity activity) {
    injectSimpleOpenCityActivity(activity);
  }

  private SimpleOpenCityActivity injectSimpleOpenCityActivity(SimpleOpenCityActivity instance) {
    // The first get() builds the whole chain from model to presenter; later calls return the
    // cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, simpleOpenCityPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; neither has a default value.
   */
  public static final class SimpleOpenCityComponentBuilder {
    private SimpleOpenCityModule simpleOpenCityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private SimpleOpenCityComponentBuilder() {}

    /**
     * Example: calling build after setting only the module throws IllegalStateException naming
     * AppComponent. Each build returns a separate component whose DoubleCheck caches, including
     * the presenter, are its own.
     */
    public SimpleOpenCityActivityInjector build() {
      if (simpleOpenCityModule == null) {
        throw new IllegalStateException(SimpleOpenCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SimpleOpenCityComponentImpl(this);
    }

    public SimpleOpenCityComponentBuilder simpleOpenCityModule(
        SimpleOpenCityModule simpleOpenCityModule) {
      // Null is rejected here with NullPointerException, so build's check only catches a setter
      // that was never called.
      this.simpleOpenCityModule = dagger.internal.Preconditions.checkNotNull(simpleOpenCityModule);
      return this;
    }

    /**
     * Stores the app component that the component's own initialize later reads; it must be called
     * before build.
     */
    public SimpleOpenCityComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to appComponent.rxErrorHandler() and throws NullPointerException with the
   * stated message on a null result.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get() to application() with the same null check, for SimpleOpenCityModelFactory.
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
   * Forwards each get() to gson(); it holds no value between calls.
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
   * Forwards each get() to repositoryManager(), the first input of the model factory.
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
