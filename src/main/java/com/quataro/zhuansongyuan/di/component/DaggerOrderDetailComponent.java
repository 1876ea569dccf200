/*
 * Dagger wiring that gives OrderDetailActivity its OrderDetailPresenter. An OrderDetailModule
 * provides the contract's View2 and turns OrderDetailModel into the OrderDetailContract Model. The
 * AppComponent supplies the repository manager, Gson, Application and RxErrorHandler through small
 * adapter classes. A Builder collects both inputs, build() enforces them, and the constructor runs
 * initialize() once to create the provider chain. inject() then resolves the presenter, which
 * DoubleCheck caches so the model, view and presenter are each created once per component
 * instance.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.quataro.zhuansongyuan.di.module.OrderDetailModule;
import com.quataro.zhuansongyuan.di.module.OrderDetailViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;
import com.quataro.zhuansongyuan.mvp.model.OrderDetailModel;
import com.quataro.zhuansongyuan.mvp.model.OrderDetailModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.OrderDetailPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.OrderDetailPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDetailComponent implements OrderDetailActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> contractModelProvider;

  private Provider<OrderDetailContract.View2> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run from leaves to root: adapters first, then the model, the contract Model and View2,
   * and the presenter last. Each factory receives provider objects, not values, so a field used
   * before its assignment would be null when create() stores it. Actual objects are built only on
   * the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Caching MainModel-style here means the contract Model provider and any later consumer share
    // one OrderDetailModel per component.
    this.orderDetailModelProvider = DoubleCheck.provider(OrderDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Builds the OrderDetailContract Model from the cached OrderDetailModel.
    this.contractModelProvider = DoubleCheck.provider(com.quataro.zhuansongyuan.di.module.OrderDetailContractModelFactory.create(builder.orderDetailModule, orderDetailModelProvider));
    this.contractViewProvider = DoubleCheck.provider(OrderDetailViewFactory.create(builder.orderDetailModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter is cached by DoubleCheck. Injecting two activities with one component gives
    // them the same presenter. A new component from builder() starts a fresh graph.
    this.orderDetailPresenterProvider = DoubleCheck.provider(OrderDetailPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  /**
   * Hands the presenter to BaseActivity_MembersInjector.injectMPresenter and returns the same
   * activity instance. This first get() is what triggers construction of everything behind the
   * presenter.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Both fields start null. The setters store non-null values only, throwing NullPointerException
   * otherwise, and build() checks that neither is still null.
   */
  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validation order is module, then AppComponent, so with both unset the IllegalStateException
     * names OrderDetailModule. On success the constructor immediately wires the providers.
     */
    public OrderDetailActivityInjector build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapters below share one pattern. Each calls a single AppComponent method on every get()
   * and turns a null return into NullPointerException with the shown message, so an AppComponent
   * that cannot supply a dependency fails at injection time.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository manager is the first dependency OrderDetailModelFactory receives. It is read
   * from the AppComponent each time this adapter's get() is called.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
