/*
 * Builds the object graph that gives an OrderProcessingActivity its OrderProcessingPresenter.
 * Values from an AppComponent (repository manager, Gson, Application) construct an
 * OrderProcessingModel. The OrderProcessingModule turns that model into an
 * OrderUploadContract.Model and also yields an OrderUploadContract.View2. The presenter combines
 * those two with an RxErrorHandler. Callers must set the module and the AppComponent on the
 * Builder before build(); the constructor wires every provider once, and inject reuses the cached
 * presenter on each call.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quataro.zhuansongyuan.di.module.OrderProcessingModule;
import com.quataro.zhuansongyuan.di.module.OrderProcessingContractModelProvider;
import com.quataro.zhuansongyuan.di.module.OrderProcessingViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import com.quataro.zhuansongyuan.mvp.model.OrderProcessingModel;
import com.quataro.zhuansongyuan.mvp.model.OrderProcessingModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.OrderProcessingPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.OrderProcessingPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderProcessingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderProcessingComponent implements OrderProcessingActivityInjector {

  /**
   * Plain adapter without caching; rxErrorHandler() is re-read and null-checked on each get().
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * The only provider read after construction, via injectMembers.
   */
  private Provider<OrderProcessingPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private DaggerOrderProcessingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: a field must be assigned before it is passed to a create call, because Java
   * passes its current value and an unassigned field would hand the factory null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the first model built. The repository manager, Gson and Application
    // adapters are therefore consulted once per component for it.
    this.orderProcessingModelProvider =
        DoubleCheck.provider(
            OrderProcessingModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Takes the module instance directly from the builder; build() has already rejected a null
    // module, so this argument is set.
    this.orderProcessingContractModelProvider =
        DoubleCheck.provider(
            OrderProcessingContractModelProvider.create(
                builder.orderProcessingModule, orderProcessingModelProvider));

    // The view depends only on the module, not on the model chain.
    this.orderProcessingContractViewProvider =
        DoubleCheck.provider(OrderProcessingViewProvider.create(builder.orderProcessingModule));

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Cached like the pieces beneath it. Every activity injected through one component instance
    // receives the identical presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            OrderProcessingPresenterFactory.create(
                orderProcessingContractModelProvider,
                orderProcessingContractViewProvider,
                errorHandlerProvider));

  }
  /**
   * Declared below initialize, yet assignment there is legal because Java field declarations may
   * appear anywhere in the class body. These hold the middle links of the chain.
   */
  private Provider<OrderProcessingModel> orderProcessingModelProvider;

  private Provider<OrderUploadContract.Model> orderProcessingContractModelProvider;

  private Provider<OrderUploadContract.View2> orderProcessingContractViewProvider;

  @Override
  public void inject(OrderProcessingActivity activity) {
    injectMembers(activity);
  }

  /**
   * Returns the instance it was given; inject ignores the return value. Any null from an
   * AppComponent method surfaces here as a NullPointerException during get().
   */
  private OrderProcessingActivity injectMembers(OrderProcessingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private com.jess.arms.di.component.AppComponent appComponent;

    private OrderProcessingModule orderProcessingModule;

    private Builder() {}

    /**
     * Validation runs module first, then AppComponent. Each successful call produces an
     * independent component whose caches are not shared with earlier builds.
     */
    public OrderProcessingActivityInjector build() {
      if (orderProcessingModule == null) {
        throw new IllegalStateException(
            OrderProcessingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderProcessingComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a null never reaches the field and
     * build() only fails for a value left unset.
     */
    public Builder orderProcessingModule(OrderProcessingModule orderProcessingModule) {
      this.orderProcessingModule = Preconditions.checkNotNull(orderProcessingModule);
      return this;
    }

    /**
     * Records the AppComponent that all four adapter classes below will read from.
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the model factory; every get() re-queries appComponent.repositoryManager() and rejects
   * null.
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
   * Supplies the Gson passed to the model factory, asking the AppComponent each time.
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
   * Supplies the Application for the model factory, again with a null check per call.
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
