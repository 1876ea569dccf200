/*
 * Supplies MyEvaluateActivity with a MyEvaluatePresenter assembled by Dagger providers. The
 * Builder requires a MyEvaluateModule and an AppComponent. initialize() links AppComponent
 * adapters into MyEvaluateModel, then through the module into the EvaluateContract Model and
 * View2, and finally into the presenter together with the RxErrorHandler. inject() is the only
 * entry point after build(): it resolves the cached presenter and passes it to the activity's
 * base-class injector. Objects behind DoubleCheck are built lazily on the first inject() and
 * shared by every later inject() on the same component.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quataro.zhuansongyuan.di.module.MyEvaluateModule;
import com.quataro.zhuansongyuan.di.module.MyEvaluateViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;
import com.quataro.zhuansongyuan.mvp.model.MyEvaluateModel;
import com.quataro.zhuansongyuan.mvp.model.MyEvaluateModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MyEvaluatePresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MyEvaluatePresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.MyEvaluateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyEvaluateComponent implements MyEvaluateActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyEvaluateModel> myEvaluateModelProvider;

  private Provider<EvaluateContract.Model> contractModelProvider;

  private Provider<EvaluateContract.View2> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MyEvaluatePresenter> myEvaluatePresenterProvider;

  private DaggerMyEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() stores the provider fields passed in, so they must already be assigned.
   * Reordering these lines so a field is read before it is set would hand the factory null. The
   * same AppComponent feeds all four adapters.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.myEvaluateModelProvider = DoubleCheck.provider(MyEvaluateModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Builds the EvaluateContract Model from the cached MyEvaluateModel.
    this.contractModelProvider = DoubleCheck.provider(com.quataro.zhuansongyuan.di.module.MyEvaluateContractModelFactory.create(builder.myEvaluateModule, myEvaluateModelProvider));
    this.contractViewProvider = DoubleCheck.provider(MyEvaluateViewFactory.create(builder.myEvaluateModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter depends on three providers. Two of them, the contract Model and View2, are
    // themselves cached, so the presenter and any other consumer within this component see the
    // same Model and View2 objects.
    this.myEvaluatePresenterProvider = DoubleCheck.provider(MyEvaluatePresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MyEvaluateActivity activity) {
    injectMyEvaluateActivity(activity);
  }

  /**
   * The presenter is assigned through BaseActivity_MembersInjector rather than a fragment
   * injector, since the target is an activity. The first call here triggers construction of the
   * model, view and presenter. Later calls only read the cached presenter.
   */
  private MyEvaluateActivity injectMyEvaluateActivity(MyEvaluateActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, myEvaluatePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyEvaluateModule myEvaluateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects an incomplete Builder with IllegalStateException, checking the module first. If both
     * are missing, only the MyEvaluateModule name appears in the message.
     */
    public MyEvaluateActivityInjector build() {
      if (myEvaluateModule == null) {
        throw new IllegalStateException(MyEvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyEvaluateComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException immediately for a null module. A repeated call
     * overwrites the stored value.
     */
    public Builder myEvaluateModule(MyEvaluateModule myEvaluateModule) {
      this.myEvaluateModule = Preconditions.checkNotNull(myEvaluateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These adapters call the AppComponent on every get() and do no caching of their own. The
   * DoubleCheck wrappers in initialize() are what keep the built objects stable.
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

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the RxErrorHandler from the AppComponent. A null return throws NullPointerException with
   * the shown message at the point the presenter is first built.
   */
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
}
