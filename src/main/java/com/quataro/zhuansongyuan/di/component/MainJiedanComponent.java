/*
 * Wires the order-grab fragment: the Builder collects a module and an AppComponent. initialize
 * feeds the repository manager, Gson and Application into the model, passes the model through the
 * module's contract model, and combines it with the module's view and the error handler into the
 * presenter. inject places that presenter on MainJiedanFragment. The four AppComponent providers
 * look up their value on each get(), while the model, contract pieces and presenter are
 * DoubleCheck-wrapped and built once per component on first use. A null from the AppComponent
 * therefore fails at the first injection, not at build().
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.MainJiedanContractModelFactory;
import com.quataro.zhuansongyuan.di.module.MainJiedanModule;
import com.quataro.zhuansongyuan.di.module.MainJiedanViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;
import com.quataro.zhuansongyuan.mvp.model.MainJiedanModel;
import com.quataro.zhuansongyuan.mvp.model.MainJiedanModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MainJiedanPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MainJiedanPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainJiedanFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the presenter into
 * {@link MainJiedanFragment}.
 */
public final class MainJiedanComponent implements MainJiedanFragmentInjector {
  /**
   * One of three AppComponent values the model factory takes; not cached.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck keeps the first model built, so the contract model never sees a second one.
   */
  private javax.inject.Provider<MainJiedanModel> model;

  /**
   * The module derives this from the model, so it depends on the model provider being assigned
   * first.
   */
  private javax.inject.Provider<OrderGrabContract.Model> contractModel;

  /**
   * Depends on the module only.
   */
  private javax.inject.Provider<OrderGrabContract.View2> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Shared by every fragment this component injects once the first get() has built it.
   */
  private javax.inject.Provider<MainJiedanPresenter> presenter;

  private MainJiedanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three AppComponent providers must exist before the model factory reads them, and the model
   * before the contract model. Any reordering would pass a null field into a factory. No objects
   * beyond the providers are created here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.model =
        dagger.internal.DoubleCheck.provider(
            MainJiedanModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractModel = dagger.internal.DoubleCheck.provider(MainJiedanContractModelFactory.create(builder.module, model));
    this.contractView = dagger.internal.DoubleCheck.provider(MainJiedanViewFactory.create(builder.module));
    // Assigned just before its only consumer, the presenter factory.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            MainJiedanPresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void inject(MainJiedanFragment mainJiedanFragment) {
    injectMainJiedanFragment(mainJiedanFragment);
  }

  /**
   * Fragment injection goes through BaseFragment_MembersInjector. presenter.get() is called per injection,
   * and the returned instance is ignored by inject().
   */
  private MainJiedanFragment injectMainJiedanFragment(MainJiedanFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Both the module and the AppComponent are required; build() checks each.
   */
  public static final class Builder {
    private MainJiedanModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check runs first, so with neither set the error names the module.
     */
    public MainJiedanFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(MainJiedanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainJiedanComponent(this);
    }

    /**
     * A null module throws right here; calling again replaces the earlier value.
     */
    public Builder module(MainJiedanModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only keeps the AppComponent; wiring happens in the component's own initialize, called by the
     * constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() goes back to the AppComponent; null becomes a NullPointerException with this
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
   * Supplies Gson to the model factory; the value is looked up per get() and null is rejected.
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
   * Gives the model factory the Application, rejecting null at lookup time.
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
   * Read when the presenter is first built; a null error handler fails at that first injection.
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
