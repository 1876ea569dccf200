/*
 * Wires the forget-pay-password screen. The Builder's setModule and setAppComponent supply the two
 * required inputs, and initialize links AppComponent lookups to a model, a module-made contract
 * model and view, and finally a presenter. The presenter is injected into the activity. The four
 * AppComponent-backed providers look their value up on every get(), while the model, contract
 * pieces and presenter are DoubleCheck-wrapped and built lazily once per component. Because
 * construction is deferred, a missing AppComponent value shows up on the first inject call.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.ForgetPayPwdContractModelFactory;
import com.quataro.zhuansongyuan.di.module.ForgetPayPwdModule;
import com.quataro.zhuansongyuan.di.module.ForgetPayPwdViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;
import com.quataro.zhuansongyuan.mvp.model.ForgetPayPwdModel;
import com.quataro.zhuansongyuan.mvp.model.ForgetPayPwdModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetPayPwdPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetPayPwdPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ForgetPayPwdActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the presenter into
 * {@link ForgetPayPwdActivity}.
 */
public final class ForgetPayPwdComponent implements ForgetPayPwdActivityInjector {
  /**
   * Used only by the model factory; not cached, so every get() goes back to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck keeps the first model built, so the contract model is always given that same
   * object.
   */
  private javax.inject.Provider<ForgetPayPwdModel> model;

  /**
   * The module turns the model into the contract model, so this depends on the model provider
   * above.
   */
  private javax.inject.Provider<SmsImgCodeResendContract.Model> contractModel;

  /**
   * Needs only the module.
   */
  private javax.inject.Provider<SmsImgCodeResendContract.View2> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * The presenter built on the first get() is reused for every later injection through this
   * component.
   */
  private javax.inject.Provider<ForgetPayPwdPresenter> presenter;

  private ForgetPayPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order because each provider field is read as a factory argument right
   * after it is assigned; reordering would pass null into a factory. Only provider objects are
   * created here; the real instances wait for presenter.get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.model =
        dagger.internal.DoubleCheck.provider(
            ForgetPayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractModel = dagger.internal.DoubleCheck.provider(ForgetPayPwdContractModelFactory.create(builder.module, model));
    this.contractView = dagger.internal.DoubleCheck.provider(ForgetPayPwdViewFactory.create(builder.module));
    // Placed here because the presenter factory on the next line is the only one that reads it.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            ForgetPayPwdPresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void inject(ForgetPayPwdActivity activity) {
    injectForgetPayPwdActivity(activity);
  }

  /**
   * presenter.get() is called once per injected activity. The returned instance is unused by
   * inject().
   */
  private ForgetPayPwdActivity injectForgetPayPwdActivity(ForgetPayPwdActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * build() refuses to run until both fields are filled.
   */
  public static final class Builder {
    private ForgetPayPwdModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order: module, then AppComponent. With both missing, only the module is
     * reported.
     */
    public ForgetPayPwdActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ForgetPayPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ForgetPayPwdComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException; a later call replaces the stored
     * module.
     */
    public Builder setModule(ForgetPayPwdModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent that all four private providers below read from.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository manager on each get(); a null result throws a NullPointerException with
   * the given message.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns whatever Gson the AppComponent gives at that moment; null is rejected.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the Application to the model factory; null is rejected at lookup time.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read once by the presenter factory when the presenter is first built.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
