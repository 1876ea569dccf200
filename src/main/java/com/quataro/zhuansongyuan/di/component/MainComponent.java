/*
 * Wires one presenter chain shared by the main screen and two cash screens. Providers run from the
 * AppComponent's repository manager through the model and the module's contract model and view to
 * the presenter, and there are three inject methods, one per activity type. Because the presenter
 * is DoubleCheck-wrapped, one component gives all three activities the same presenter object.
 * Nothing is constructed until the first of those injections.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.di.module.MainContractModelFactory;
import com.quataro.zhuansongyuan.di.module.MainModule;
import com.quataro.zhuansongyuan.di.module.MainViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.model.MainModel;
import com.quataro.zhuansongyuan.mvp.model.MainModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashInfoActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the model, contract and presenter providers and injects the same presenter provider into
 * the main and cash activities.
 */
public final class MainComponent implements MainPageInjector {
  /**
   * Read only by the model factory; each get() asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck caches the model, so all activities injected by one component end up behind the
   * same model.
   */
  private javax.inject.Provider<MainModel> model;

  /**
   * Produced by the module from the cached model.
   */
  private javax.inject.Provider<UserInfoContract.Model> contractModel;

  /**
   * One view object per component, also cached. Every activity's presenter is built around this
   * single view.
   */
  private javax.inject.Provider<UserInfoContract.View2> contractView;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Shared by injectMain, injectCashInfo and injectCashWithdrawal; after the first call they all
   * receive the same instance.
   */
  private javax.inject.Provider<MainPresenter> presenter;

  private MainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory reads the previous field at once;
   * swapping lines would give a factory null. No model or presenter is created until a
   * presenter.get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.model = dagger.internal.DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider));
    this.contractModel = dagger.internal.DoubleCheck.provider(MainContractModelFactory.create(builder.module, model));
    this.contractView = dagger.internal.DoubleCheck.provider(MainViewFactory.create(builder.module));
    // Its only reader is the presenter factory on the next line.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(MainPresenterFactory.create(contractModel, contractView, errorHandlerProvider));
  }

  /**
   * Each of these three methods delegates to its own private helper, and every helper uses the
   * same presenter provider.
   */
  @Override
  public void injectMain(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void injectCashInfo(CashInfoActivity cashInfoActivity) {
    injectCashInfoActivity(cashInfoActivity);
  }

  @Override
  public void injectCashWithdrawal(CashWithdrawalActivity cashWithdrawalActivity) {
    injectCashWithdrawalActivity(cashWithdrawalActivity);
  }

  /**
   * All three activity injectors read from this one presenter field, each with its own
   * presenter.get() call. Changing the presenter wiring affects the main and both cash screens.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Same presenter provider as the main screen, so a cash info screen injected by this component
   * shares its presenter.
   */
  private CashInfoActivity injectCashInfoActivity(CashInfoActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Also reads the shared presenter; after the first get(), DoubleCheck returns the object already
   * handed out.
   */
  private CashWithdrawalActivity injectCashWithdrawalActivity(CashWithdrawalActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Collects the module and AppComponent; build() fails unless both are set.
   */
  public static final class Builder {
    private MainModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so that is the one named when both are missing.
     */
    public MainPageInjector build() {
      if (module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponent(this);
    }

    /**
     * Null throws at once; a second call replaces the stored module.
     */
    public Builder mainModule(MainModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Just stores the AppComponent for the private providers; wiring happens later in the
     * component's own initialize.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching here: each get() re-reads the AppComponent and throws a NullPointerException on
   * null.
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
   * Looked up when the presenter is first built; a null from the AppComponent fails at that point.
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
