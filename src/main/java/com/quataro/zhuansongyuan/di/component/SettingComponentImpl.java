package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.quataro.zhuansongyuan.di.module.SettingModule;
import com.quataro.zhuansongyuan.di.module.SettingPresenterProvider;
import com.quataro.zhuansongyuan.di.module.SettingViewProvider;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract2;
import com.quataro.zhuansongyuan.mvp.model.SettingModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenterFactory;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenterMembersInjector;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.SettingActivity;

/**
 * Builds a SettingPresenter for each inject call and passes it, with the activity, to b_2.a.
 */
public final class SettingComponentImpl implements SettingActivityInjector {
  private com.jess.arms.a.a.a_2 appComponent;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private SettingModelFactory settingModelFactory;

  private javax.a.a_2<UserInfoContract2.UserInfoApi> userInfoApiProvider;

  private javax.a.a_2<UserInfoContract2.UserInfoView> userInfoViewProvider;

  private SettingComponentImpl(SettingComponentBuilder builder) {
    initialize(builder);
  }

  public static SettingComponentBuilder builder() {
    return new SettingComponentBuilder();
  }

  private SettingPresenter settingPresenter() {
    return injectPresenter(
        SettingPresenterFactory.newPresenter(
            userInfoApiProvider.b(), userInfoViewProvider.b()));
  }

  /**
   * Order matters: the model factory needs the three app-component providers, and the api provider
   * needs the model factory.
   */
  private void initialize(final SettingComponentBuilder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.settingModelFactory =
        SettingModelFactory.create(appManagerProvider, gsonProvider, applicationProvider);
    this.userInfoApiProvider =
        a.a.a_2.a(SettingPresenterProvider.create(builder.settingModule, settingModelFactory));
    this.userInfoViewProvider =
        a.a.a_2.a(SettingViewProvider.create(builder.settingModule));
    // Kept because injectPresenter reads the error handler from it at inject time.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  /**
   * The error handler is set after the factory has built the presenter, so it stays unset until
   * this method runs.
   */
  private SettingPresenter injectPresenter(SettingPresenter instance) {
    SettingPresenterMembersInjector.injectErrorHandler(
        instance,
        a.a.e.a(this.appComponent.d(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    com.jess.arms.base.b_2.a(instance, settingPresenter());
    return instance;
  }

  public static final class SettingComponentBuilder {
    private SettingModule settingModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private SettingComponentBuilder() {}

    /**
     * Both settingModule and appComponent must be set first, or build throws
     * IllegalStateException.
     */
    public SettingActivityInjector build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new SettingComponentImpl(this);
    }

    public SettingComponentBuilder settingModule(SettingModule settingModule) {
      this.settingModule = a.a.e.a(settingModule);
      return this;
    }

    public SettingComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }

  /**
   * Calls the app component on every b() call and holds no value of its own.
   */
  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.e.a(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.e.a(this.appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.integration.h> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.h b() {
      return a.a.e.a(this.appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
