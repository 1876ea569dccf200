/*
 * Wires the forget-login-password screen: a Builder collects a module and an AppComponent, and
 * initialize chains providers from AppComponent lookups through the model and the module's
 * contract model and view up to a presenter. inject then hands that presenter to the activity. The
 * repository manager, Gson, Application and error handler are fetched from the AppComponent on
 * each get(). The model, contract pieces and presenter are wrapped in DoubleCheck, so each is
 * built once per component on first use. Nothing is built until the first injection, so a null
 * from the AppComponent surfaces there rather than in build().
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.ForgetLoginPwdContractModelFactory;
import com.quataro.zhuansongyuan.di.module.ForgetLoginPwdModule;
import com.quataro.zhuansongyuan.di.module.ForgetLoginPwdViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;
import com.quataro.zhuansongyuan.mvp.model.ForgetLoginPwdModel;
import com.quataro.zhuansongyuan.mvp.model.ForgetLoginPwdModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetLoginPwdPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetLoginPwdPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ForgetLoginPwdActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the presenter into
 * {@link ForgetLoginPwdActivity}.
 */
public final class ForgetLoginPwdComponent implements ForgetLoginPwdActivityInjector {
  /**
   * Passed only to the model factory; it asks the AppComponent again on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized by DoubleCheck, so the contract model receives one model instance for the life of
   * this component.
   */
  private javax.inject.Provider<ForgetLoginPwdModel> model;

  /**
   * Built by the module from the model above, so it is only created once the model exists.
   */
  private javax.inject.Provider<SmsImgCodeRetryContract.Model> contractModel;

  /**
   * Comes from the module alone and does not depend on the model.
   */
  private javax.inject.Provider<SmsImgCodeRetryContract.View2> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * One presenter per component: after the first get(), every inject call on this component hands
   * out the same instance.
   */
  private javax.inject.Provider<ForgetLoginPwdPresenter> presenter;

  private ForgetLoginPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is an argument to a later factory, so moving a line above the one that assigns
   * its input would hand that factory a still-null field. No model, view or presenter object is
   * created here; DoubleCheck defers each factory until its first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.model =
        dagger.internal.DoubleCheck.provider(
            ForgetLoginPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractModel =
        dagger.internal.DoubleCheck.provider(ForgetLoginPwdContractModelFactory.create(builder.module, model));
    this.contractView = dagger.internal.DoubleCheck.provider(ForgetLoginPwdViewFactory.create(builder.module));
    // Only needs to come before the presenter factory, which is its one consumer.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            ForgetLoginPwdPresenterFactory.create(
                contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void inject(ForgetLoginPwdActivity activity) {
    injectForgetLoginPwdActivity(activity);
  }

  /**
   * Calls presenter.get() on every injection and returns the instance, which inject() ignores.
   */
  private ForgetLoginPwdActivity injectForgetLoginPwdActivity(ForgetLoginPwdActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Both the module and the AppComponent must be set before build(); calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private ForgetLoginPwdModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither value set the exception names the module, not
     * the AppComponent.
     */
    public ForgetLoginPwdActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ForgetLoginPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ForgetLoginPwdComponent(this);
    }

    public Builder forgetLoginPwdModule(ForgetLoginPwdModule module) {
      // checkNotNull throws a NullPointerException right away, so build() can only see null for a
      // setter that was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the AppComponent; the outer class's private initialize runs later, from the
     * constructor that build() calls.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not memoized: each get() asks the AppComponent again, and a null answer becomes a
   * NullPointerException with this message instead of reaching the model.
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
   * Same pattern for Gson: the value is fetched afresh per get() and must not be null.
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
   * Supplies the Application to the model factory, fetched from the AppComponent on each call.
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
   * Feeds the presenter factory; a null error handler fails at first injection, not at build().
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
