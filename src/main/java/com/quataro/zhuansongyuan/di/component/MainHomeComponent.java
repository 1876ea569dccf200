/*
 * Wires the home fragment: the Builder takes a module and an AppComponent, and initialize chains
 * the repository manager into the model, then the module's contract model and view, then the
 * presenter. inject stores that presenter on MainHomeFragment. The model, contract pieces and
 * presenter are DoubleCheck-wrapped, so a component creates each at most once and only when a
 * fragment is first injected. A component therefore gives every fragment it injects the same
 * presenter.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.di.module.MainHomeContractModelFactory;
import com.quataro.zhuansongyuan.di.module.MainHomeModule;
import com.quataro.zhuansongyuan.di.module.MainHomeViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;
import com.quataro.zhuansongyuan.mvp.model.MainHomeModel;
import com.quataro.zhuansongyuan.mvp.model.MainHomeModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MainHomePresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MainHomePresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainHomeFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the presenter into
 * {@link MainHomeFragment}.
 */
public final class MainHomeComponent implements MainHomeFragmentInjector {
  /**
   * Handed only to the model factory; every get() asks the AppComponent afresh.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached, so the contract model is built from one model instance.
   */
  private javax.inject.Provider<MainHomeModel> model;

  private javax.inject.Provider<MainHomeContract.Model> contractModel;

  /**
   * Made by the module independently of the model.
   */
  private javax.inject.Provider<MainHomeContract.View2> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * The presenter built on the first get() is reused for every MainHomeFragment this component
   * injects.
   */
  private javax.inject.Provider<MainHomePresenter> presenter;

  private MainHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is consumed by the next factory call as soon as it is set, so the order cannot
   * change without a factory receiving null. Construction is deferred to the first
   * presenter.get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.model = dagger.internal.DoubleCheck.provider(MainHomeModelFactory.create(repositoryManagerProvider));
    this.contractModel = dagger.internal.DoubleCheck.provider(MainHomeContractModelFactory.create(builder.module, model));
    this.contractView = dagger.internal.DoubleCheck.provider(MainHomeViewFactory.create(builder.module));
    // Only the presenter factory below reads it.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            MainHomePresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  @Override
  public void inject(MainHomeFragment mainHomeFragment) {
    injectMainHomeFragment(mainHomeFragment);
  }

  /**
   * This is a fragment, so injection goes through BaseFragment_MembersInjector rather than the BaseActivity_MembersInjector
   * the activity components use. presenter.get() is called on each injection.
   */
  private MainHomeFragment injectMainHomeFragment(MainHomeFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Neither field has a default; build() checks both.
   */
  public static final class Builder {
    private MainHomeModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * With both values missing, the exception names the module, since that check runs first.
     */
    public MainHomeFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(MainHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainHomeComponent(this);
    }

    /**
     * Null is rejected with a NullPointerException here rather than at build().
     */
    public Builder mainHomeModule(MainHomeModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Records the AppComponent only; the component's own initialize runs from its constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Re-reads the AppComponent on every get() and throws a NullPointerException with this message
   * on null.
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
   * Used once, when the presenter is first built; a null error handler fails at that first
   * injection.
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
