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
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<MainJiedanModel> model;

  private javax.a.a_2<OrderGrabContract.Model> contractModel;

  private javax.a.a_2<OrderGrabContract.View> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  private javax.a.a_2<MainJiedanPresenter> presenter;

  /**
   * Private so every instance is created by Builder.build(), which has rejected a missing module
   * or app component.
   */
  private MainJiedanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Three app-level providers feed the model here. Every factory call reads fields assigned on
   * earlier lines, so moving a step above its inputs would pass null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.model =
        a.a.a_2.a(
            MainJiedanModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Takes the model field from the previous step and must stay after it.
    this.contractModel = a.a.a_2.a(MainJiedanContractModelFactory.create(builder.module, model));
    this.contractView = a.a.a_2.a(MainJiedanViewFactory.create(builder.module));
    // Depends only on the app component, so it may move freely as long as it stays before the
    // presenter line.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        a.a.a_2.a(
            MainJiedanPresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void inject(MainJiedanFragment mainJiedanFragment) {
    injectMainJiedanFragment(mainJiedanFragment);
  }

  /**
   * Fragment injection goes through com.jess.arms.base.c. presenter.b() is called per injection,
   * and the returned instance is ignored by inject().
   */
  private MainJiedanFragment injectMainJiedanFragment(MainJiedanFragment instance) {
    com.jess.arms.base.c.a(instance, presenter.b());
    return instance;
  }

  public static final class Builder {
    private MainJiedanModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when neither value is set the exception names the module
     * type.
     */
    public MainJiedanFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(MainJiedanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new MainJiedanComponent(this);
    }

    /**
     * A second call replaces the earlier module, and only the last value set is used by build().
     */
    public Builder setModule(MainJiedanModule module) {
      this.module = a.a.e.a(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.integration.h> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The app component is queried on each call, so building the component performs no lookups.
     */
    @Override
    public com.jess.arms.integration.h b() {
      return a.a.e.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.e.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.e.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.e.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
