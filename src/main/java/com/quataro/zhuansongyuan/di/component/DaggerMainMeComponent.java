/*
 * Connects a MainMeFragment to its presenter through a Dagger provider graph. The Builder collects
 * a MainMeModule and the app-wide AppComponent, and build() checks that both are set. initialize()
 * then chains the providers: the AppComponent adapters feed MainMeModel, the module wraps it as
 * the contract Model and supplies the View2, and those plus the error handler build
 * MainMePresenter. inject() hands that presenter to the fragment. DoubleCheck-wrapped providers
 * create their object on the first get() and reuse it, so one component instance shares a single
 * model, view and presenter across all its injections.
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.di.module.MainMeModule;
import com.quataro.zhuansongyuan.di.module.MainMeViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;
import com.quataro.zhuansongyuan.mvp.model.MainMeModel;
import com.quataro.zhuansongyuan.mvp.model.MainMeModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MainMePresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MainMePresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainMeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainMeComponent implements MainMeFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainMeModel> mainMeModelProvider;

  private Provider<MainMeContract.Model> contractModelProvider;

  private Provider<MainMeContract.View2> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MainMePresenter> mainMePresenterProvider;

  private DaggerMainMeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory's create() receives the provider
   * fields as they are at that moment. Moving a line above a provider it takes would pass null
   * into that factory. The DoubleCheck wrappers defer building the model, view and presenter until
   * the first get(), which happens in injectMainMeFragment().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.mainMeModelProvider = DoubleCheck.provider(MainMeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Builds the contract Model from the cached MainMeModel.
    this.contractModelProvider = DoubleCheck.provider(com.quataro.zhuansongyuan.di.module.MainMeContractModelFactory.create(builder.mainMeModule, mainMeModelProvider));
    this.contractViewProvider = DoubleCheck.provider(MainMeViewFactory.create(builder.mainMeModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Because this provider is DoubleCheck-wrapped, injecting two fragments with the same
    // component gives both the same presenter. Only a fresh component from builder() yields a new
    // one.
    this.mainMePresenterProvider = DoubleCheck.provider(MainMePresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MainMeFragment fragment) {
    injectMainMeFragment(fragment);
  }

  /**
   * The presenter is resolved here, so the first call runs the whole chain: presenter, contract
   * Model, MainMeModel, then repository manager, Gson and Application. The same instance is
   * returned.
   */
  private MainMeFragment injectMainMeFragment(MainMeFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mainMePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainMeModule mainMeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither input is set the message names MainMeModule. The
     * result is exposed only as MainMeFragmentInjector.
     */
    public MainMeFragmentInjector build() {
      if (mainMeModule == null) {
        throw new IllegalStateException(MainMeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainMeComponent(this);
    }

    public Builder mainMeModule(MainMeModule mainMeModule) {
      // Null is rejected at once by checkNotNull, not later in build(). Calling a setter again
      // replaces the earlier value.
      this.mainMeModule = Preconditions.checkNotNull(mainMeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter calls its AppComponent method on every get() without caching. checkNotNull throws
   * NullPointerException with the shown message if that method returns null, so a missing
   * app-level object shows up during injection, not at build().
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
