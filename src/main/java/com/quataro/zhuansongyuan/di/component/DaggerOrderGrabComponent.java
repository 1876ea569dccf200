/*
 * Connects an OrderGrabActivity to its presenter through a chain of providers. App-wide services
 * read from an AppComponent feed the OrderGrabModel. That model and an OrderGrabModule feed the
 * PlaceholderContract model and view, and those plus an RxErrorHandler feed the presenter. A
 * caller gets a Builder from builder(), sets both the module and the AppComponent, then calls
 * build(), whose constructor assembles the chain once through initialize. The model, contract
 * model, contract view and presenter are cached per component instance, while the four
 * AppComponent adapters query it on every request.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quataro.zhuansongyuan.di.module.OrderGrabContractModelFactory;
import com.quataro.zhuansongyuan.di.module.OrderGrabModule;
import com.quataro.zhuansongyuan.di.module.OrderGrabViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;
import com.quataro.zhuansongyuan.mvp.model.OrderGrabModel;
import com.quataro.zhuansongyuan.mvp.model.OrderGrabModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.OrderGrabPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.OrderGrabPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderGrabActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderGrabComponent implements OrderGrabActivityInjector {

  /**
   * Wrapped in DoubleCheck, so every consumer inside this component shares one OrderGrabModel.
   */
  private Provider<OrderGrabModel> orderGrabModelProvider;

  private Provider<PlaceholderContract.Model> orderGrabContractModelProvider;

  private Provider<PlaceholderContract.View2> orderGrabContractViewProvider;

  /**
   * Not wrapped in DoubleCheck; each get() asks the AppComponent again.
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Top of the chain and the only provider read outside initialize.
   */
  private Provider<OrderGrabPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private DaggerOrderGrabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * passed to it. A provider must therefore be assigned before the line that hands it on, or the
   * factory would hold null. Providers are passed rather than values, so objects are obtained on
   * request rather than during initialize.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider caches the first value produced, so the three appComponent reads
    // feeding the model happen once per component, when the model is first requested.
    this.orderGrabModelProvider =
        DoubleCheck.provider(
            OrderGrabModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // builder.orderGrabModule is passed as a plain reference, not a provider; build() guarantees
    // it is non-null by this point.
    this.orderGrabContractModelProvider =
        DoubleCheck.provider(
            OrderGrabContractModelFactory.create(
                builder.orderGrabModule, orderGrabModelProvider));

    this.orderGrabContractViewProvider =
        DoubleCheck.provider(OrderGrabViewFactory.create(builder.orderGrabModule));

    // Assigned before the presenter provider, its only consumer here.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Caching here means two activities injected by one component receive the same presenter
    // object.
    this.presenterProvider =
        DoubleCheck.provider(
                OrderGrabPresenterFactory.create(
                orderGrabContractModelProvider,
                orderGrabContractViewProvider,
                errorHandlerProvider));

  }

  @Override
  public void inject(OrderGrabActivity activity) {
    injectMembers(activity);
  }

  /**
   * The presenter is created lazily on the first injection, and later calls pass the same instance
   * to BaseActivity_MembersInjector.injectMPresenter. A null from appComponent shows up here as a NullPointerException, not at build time.
   */
  private OrderGrabActivity injectMembers(OrderGrabActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private com.jess.arms.di.component.AppComponent appComponent;

    private OrderGrabModule orderGrabModule;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so when both are missing the exception names the
     * module. Calling build() again creates a separate component with its own caches.
     */
    public OrderGrabActivityInjector build() {
      if (orderGrabModule == null) {
        throw new IllegalStateException(
            OrderGrabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderGrabComponent(this);
    }

    /**
     * A null argument fails at once with a NullPointerException from checkNotNull. build()
     * therefore only reports a value that was never set.
     */
    public Builder orderGrabModule(OrderGrabModule orderGrabModule) {
      this.orderGrabModule = Preconditions.checkNotNull(orderGrabModule);
      return this;
    }

    /**
     * Only stores the AppComponent; the adapters that read it are created later, in the
     * component's initialize.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to the Provider interface so it can be passed to the
   * presenter factory alongside the cached providers.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Throws NullPointerException with this message if appComponent.rxErrorHandler() returns null. The check
      // runs on every call.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, here for the repository manager consumed by the model factory; its null
   * check also runs on each get().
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
   * Supplies the Gson handed to the model factory, re-reading appComponent.gson() per call.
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
   * Supplies the Application for the model factory, with the same per-call null check.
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
