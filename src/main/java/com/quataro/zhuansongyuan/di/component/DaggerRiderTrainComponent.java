/*
 * Gives a RiderTrainActivity its RiderTrainPresenter by chaining providers. A RiderTrainModel is
 * built from the repository manager, Gson and Application exposed by an AppComponent.
 * RiderTrainModule maps the model to a RiderTrainContract.RiderTrainApi and supplies a
 * RiderTrainContract.RiderTrainView. The presenter is made from both plus an RxErrorHandler. A
 * Builder from builder() must receive the module and the AppComponent before build(). The
 * resulting component then caches the presenter and its model-side dependencies for every later
 * inject call.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quataro.zhuansongyuan.di.module.RiderTrainModule;
import com.quataro.zhuansongyuan.di.module.RiderTrainContractModelProvider;
import com.quataro.zhuansongyuan.di.module.RiderTrainViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import com.quataro.zhuansongyuan.mvp.model.RiderTrainModel;
import com.quataro.zhuansongyuan.mvp.model.RiderTrainModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.RiderTrainPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.RiderTrainPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.RiderTrainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRiderTrainComponent implements RiderTrainActivityInjector {

  /**
   * Adapter that re-queries the AppComponent on each request, unlike the memoized fields.
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * The single provider consulted by injectMembers.
   */
  private Provider<RiderTrainPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private DaggerRiderTrainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider references current at that line. The adapters therefore
   * come first, the model next, then the contract pieces, and the presenter last.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapped by DoubleCheck, so a single RiderTrainModel is created per component on first
    // request and reused afterward.
    this.riderTrainModelProvider =
        DoubleCheck.provider(
                RiderTrainModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Takes the module reference directly; build() has already ensured it is non-null.
    this.riderTrainContractModelProvider =
        DoubleCheck.provider(
                RiderTrainContractModelProvider.create(
                builder.riderTrainModule, riderTrainModelProvider));

    // Built from the module alone.
    this.riderTrainContractViewProvider =
        DoubleCheck.provider(RiderTrainViewProvider.create(builder.riderTrainModule));

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Memoized, so each activity injected by this component shares one presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(
                RiderTrainPresenterFactory.create(
                riderTrainContractModelProvider,
                riderTrainContractViewProvider,
                errorHandlerProvider));

  }
  /**
   * Declared after initialize, which Java permits; these are the model and contract links of the
   * chain.
   */
  private Provider<RiderTrainModel> riderTrainModelProvider;

  private Provider<RiderTrainContract.RiderTrainApi> riderTrainContractModelProvider;

  private Provider<RiderTrainContract.RiderTrainView> riderTrainContractViewProvider;

  @Override
  public void inject(RiderTrainActivity activity) {
    injectMembers(activity);
  }

  /**
   * Fetching the presenter here resolves the cached chain on first use; the instance is returned
   * but inject does not use it.
   */
  private RiderTrainActivity injectMembers(RiderTrainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private com.jess.arms.di.component.AppComponent appComponent;

    private RiderTrainModule riderTrainModule;

    private Builder() {
    }

    /**
     * Fails on the missing module before checking the AppComponent. Each call creates a new
     * component with fresh caches.
     */
    public RiderTrainActivityInjector build() {
      if (riderTrainModule == null) {
        throw new IllegalStateException(
            RiderTrainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRiderTrainComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull, before it can reach the field.
     */
    public Builder riderTrainModule(RiderTrainModule riderTrainModule) {
      this.riderTrainModule = Preconditions.checkNotNull(riderTrainModule);
      return this;
    }

    /**
     * Just stores the AppComponent; the adapters that read it are created in the component's
     * initialize.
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
      // Re-reads appComponent.rxErrorHandler() on every call and throws with this message on null.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the model factory the repository manager, checking for null per call.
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
   * Gives the model factory appComponent.gson(), re-read on each get().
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
   * Gives the model factory appComponent.application(), with the same null check per call.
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
