/*
 * Injects a MainOrderFragment with a MainOrderPresenter. The presenter is built from the
 * order-list contract Model and View2 supplied by a MainOrderModule, plus app-wide services read
 * through an AppComponent. Callers obtain a Builder, set both the module and the AppComponent, and
 * call build(). They then call inject() with the fragment. initialize() creates the provider graph
 * once per component. The model, contract Model, view and presenter providers are
 * DoubleCheck-wrapped, so each is created on first use and then reused for the life of that
 * component.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.di.module.MainOrderModule;
import com.quataro.zhuansongyuan.di.module.MainOrderViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;
import com.quataro.zhuansongyuan.mvp.model.MainOrderModel;
import com.quataro.zhuansongyuan.mvp.model.MainOrderModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MainOrderPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MainOrderPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.order.MainOrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainOrderComponent implements MainOrderFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainOrderModel> mainOrderModelProvider;

  private Provider<OrderListContract.Model> contractModelProvider;

  private Provider<OrderListContract.View2> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MainOrderPresenter> mainOrderPresenterProvider;

  private DaggerMainOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every create() call captures the provider fields already assigned above
   * it. The repository manager, Gson and Application adapters must exist before
   * MainOrderModelFactory. The contract Model and View2 must exist before the presenter factory.
   * Nothing beyond the thin adapters and wrappers is built until get() is called.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // MainOrderModel is cached separately from the contract Model. Other providers asking for it
    // within this component therefore get the same object.
    this.mainOrderModelProvider = DoubleCheck.provider(MainOrderModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Turns the cached MainOrderModel into the OrderListContract Model.
    this.contractModelProvider = DoubleCheck.provider(com.quataro.zhuansongyuan.di.module.MainOrderContractModelFactory.create(builder.mainOrderModule, mainOrderModelProvider));
    this.contractViewProvider = DoubleCheck.provider(MainOrderViewFactory.create(builder.mainOrderModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The error handler is looked up through the AppComponent on each get(), but since the
    // presenter itself is cached, that lookup happens only once per component.
    this.mainOrderPresenterProvider = DoubleCheck.provider(MainOrderPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MainOrderFragment fragment) {
    injectMainOrderFragment(fragment);
  }

  /**
   * Calling inject() twice on one component, for example for two MainOrderFragment instances,
   * passes the same presenter to both. Use a new component per fragment if separate presenters are
   * needed.
   */
  private MainOrderFragment injectMainOrderFragment(MainOrderFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mainOrderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainOrderModule mainOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory. A missing one throws IllegalStateException with that type's
     * canonical name, checking the module before the AppComponent.
     */
    public MainOrderFragmentInjector build() {
      if (mainOrderModule == null) {
        throw new IllegalStateException(MainOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainOrderComponent(this);
    }

    public Builder mainOrderModule(MainOrderModule mainOrderModule) {
      this.mainOrderModule = Preconditions.checkNotNull(mainOrderModule);
      return this;
    }

    /**
     * Setters return the Builder for chaining, and the call order does not matter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's methods to Provider. A null return throws NullPointerException when
   * the graph is resolved, not when the component is built. The three adapters below follow the
   * same pattern for the error handler, Gson and repository manager.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
