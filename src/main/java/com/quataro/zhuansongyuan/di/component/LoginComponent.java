/*
 * Wires the login screen with a shorter chain than the password screens. The model needs only the
 * repository manager, and the presenter needs the module's contract model and view plus the error
 * handler. The Builder requires a module and an AppComponent; initialize links the providers, and
 * inject puts the presenter on LoginActivity. The model, contract pieces and presenter are
 * DoubleCheck-wrapped, so each is made once per component and only on first demand.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.di.module.LoginContractModelFactory;
import com.quataro.zhuansongyuan.di.module.LoginModule;
import com.quataro.zhuansongyuan.di.module.LoginViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.LoginContract;
import com.quataro.zhuansongyuan.mvp.model.LoginModel;
import com.quataro.zhuansongyuan.mvp.model.LoginModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.LoginPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.LoginPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.LoginActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the presenter into
 * {@link LoginActivity}.
 */
public final class LoginComponent implements LoginActivityInjector {
  /**
   * The only AppComponent value the model factory takes here; it is re-read on each get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached after first use, so the contract model always wraps one model instance.
   */
  private javax.inject.Provider<LoginModel> model;

  private javax.inject.Provider<LoginContract.Model> contractModel;

  /**
   * Created from the module with no dependency on the model.
   */
  private javax.inject.Provider<LoginContract.View2> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * All LoginActivity injections through one component share the presenter made on the first
   * get().
   */
  private javax.inject.Provider<LoginPresenter> presenter;

  private LoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must precede the factory that takes its field, otherwise that factory is given
   * null. DoubleCheck makes every step lazy, so no model or presenter is built until injection.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.model = dagger.internal.DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider));
    this.contractModel = dagger.internal.DoubleCheck.provider(LoginContractModelFactory.create(builder.module, model));
    this.contractView = dagger.internal.DoubleCheck.provider(LoginViewFactory.create(builder.module));
    // Only the presenter factory uses this, so it just has to be assigned before that line.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            LoginPresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Calls presenter.get() per injection. The return value is not used by inject().
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); neither has a default.
   */
  public static final class Builder {
    private LoginModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the module first when both values are missing.
     */
    public LoginActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginComponent(this);
    }

    /**
     * Rejects null immediately; calling it again overwrites the earlier module.
     */
    public Builder loginModule(LoginModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only records the AppComponent; the component's own initialize method runs inside the
     * constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get(); a null result becomes a NullPointerException with this
   * message.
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
   * Supplies the presenter's error handler; null fails when the presenter is first built, not at
   * build().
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
