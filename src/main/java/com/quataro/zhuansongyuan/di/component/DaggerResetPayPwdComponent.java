/*
 * Wires a ResetPayPwdActivity to a ResetPayPwdPresenter. AppComponent services (repository
 * manager, Gson, Application) build a ResetPayPwdModel. ResetPayPwdModule adapts that model to a
 * BindContract.BindApi and supplies a BindContract.BindView2. Those two, plus an RxErrorHandler,
 * construct the presenter. Before build(), the Builder needs setResetPayPwdModule and
 * setAppComponent. The constructor links the providers once, and the model, contract pieces and
 * presenter are each cached for the life of the component.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quataro.zhuansongyuan.di.module.ResetPayPwdModule;
import com.quataro.zhuansongyuan.di.module.ResetPayPwdContractModelProvider;
import com.quataro.zhuansongyuan.di.module.ResetPayPwdViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import com.quataro.zhuansongyuan.mvp.model.ResetPayPwdModel;
import com.quataro.zhuansongyuan.mvp.model.ResetPayPwdModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.ResetPayPwdPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.ResetPayPwdPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ResetPayPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerResetPayPwdComponent implements ResetPayPwdActivityInjector {

  /**
   * Unlike the presenter chain, this adapter does not cache its result.
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Only provider accessed after construction, from injectMembers.
   */
  private Provider<ResetPayPwdPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private DaggerResetPayPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence is required because each create call receives the field values current at that
   * line. The adapters, model and contract providers must all be assigned before anything that
   * consumes them.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoized by DoubleCheck; the three adapters feeding it are consulted only when the model is
    // first produced.
    this.resetPayPwdModelProvider =
        DoubleCheck.provider(
                ResetPayPwdModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Reads the module straight from the builder. build() has already refused a null module.
    this.resetPayPwdContractModelProvider =
        DoubleCheck.provider(
                ResetPayPwdContractModelProvider.create(
                builder.resetPayPwdModule, resetPayPwdModelProvider));

    // Depends solely on the module.
    this.resetPayPwdContractViewProvider =
        DoubleCheck.provider(ResetPayPwdViewProvider.create(builder.resetPayPwdModule));

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Cached, so every activity injected by one component instance gets the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
                ResetPayPwdPresenterFactory.create(
                resetPayPwdContractModelProvider,
                resetPayPwdContractViewProvider,
                errorHandlerProvider));

  }
  /**
   * Sits after initialize in the source; Java allows that, and initialize still assigns these
   * fields during construction.
   */
  private Provider<ResetPayPwdModel> resetPayPwdModelProvider;

  private Provider<BindContract.BindApi> resetPayPwdContractModelProvider;

  private Provider<BindContract.BindView2> resetPayPwdContractViewProvider;

  @Override
  public void inject(ResetPayPwdActivity activity) {
    injectMembers(activity);
  }

  /**
   * The first presenter request triggers construction of the whole cached chain; the activity
   * receives it through the base class injector. The return value is discarded by inject.
   */
  private ResetPayPwdActivity injectMembers(ResetPayPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private com.jess.arms.di.component.AppComponent appComponent;

    private ResetPayPwdModule resetPayPwdModule;

    private Builder() {
    }

    /**
     * The module is validated first, then the AppComponent. Repeated calls give separate
     * components with separate caches.
     */
    public ResetPayPwdActivityInjector build() {
      if (resetPayPwdModule == null) {
        throw new IllegalStateException(
            ResetPayPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPayPwdComponent(this);
    }

    /**
     * Uses the set-prefixed name rather than the module name, and rejects null immediately with a
     * NullPointerException.
     */
    public Builder setResetPayPwdModule(ResetPayPwdModule resetPayPwdModule) {
      this.resetPayPwdModule = Preconditions.checkNotNull(resetPayPwdModule);
      return this;
    }

    /**
     * Stores the AppComponent all four adapter classes read from; nothing is queried until a
     * provider's get() runs.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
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
      // appComponent.rxErrorHandler() is queried on every call, and a null result throws with this message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository manager to the model factory, null-checked on each request.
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
   * Feeds appComponent.gson() into the model factory, fetched afresh per call.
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
   * Feeds appComponent.application() into the model factory, with the same check on each call.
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
