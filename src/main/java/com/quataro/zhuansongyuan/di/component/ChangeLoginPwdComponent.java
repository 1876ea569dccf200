/*
 * Supplies the change-login-password screen with its presenter. It is built from a model on the
 * app component's repository manager, Gson and application, an SmsImgCodeContract model and view
 * from ChangeLoginPwdModule, and the app's error handler. All four bindings are cached with
 * DoubleCheck, so repeated get calls return the same objects within one component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.di.module.ChangeLoginPwdContractModelFactory;
import com.quataro.zhuansongyuan.di.module.ChangeLoginPwdModule;
import com.quataro.zhuansongyuan.di.module.ChangeLoginPwdViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;
import com.quataro.zhuansongyuan.mvp.model.ChangeLoginPwdModel;
import com.quataro.zhuansongyuan.mvp.model.ChangeLoginPwdModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.ChangeLoginPwdPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.ChangeLoginPwdPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ChangeLoginPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 修改登录密码页面的注入器：model、契约 model、view 和 presenter 各建一次，注入 presenter。
 */
public final class ChangeLoginPwdComponent implements ChangeLoginPwdActivityInjector {
  /**
   * The only provider kept in a field; the model and view providers live on only inside the
   * presenter factory that captured them.
   */
  private final Provider<ChangeLoginPwdPresenter> presenter;

  private ChangeLoginPwdComponent(Builder builder) {
    AppComponent app = builder.appComponent;
    Provider<ChangeLoginPwdModel> model =
        DoubleCheck.provider(ChangeLoginPwdModelFactory.create(app::repositoryManager, app::gson, app::application));
    // The presenter depends on the SmsImgCodeContract types rather than on ChangeLoginPwdModel, so
    // the model reaches it through the module.
    Provider<SmsImgCodeContract.Model> contractModel =
        DoubleCheck.provider(ChangeLoginPwdContractModelFactory.create(builder.module, model));
    Provider<SmsImgCodeContract.View2> contractView =
        DoubleCheck.provider(ChangeLoginPwdViewFactory.create(builder.module));
    this.presenter =
        DoubleCheck.provider(ChangeLoginPwdPresenterFactory.create(contractModel, contractView, app::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the activity's mPresenter through the base activity's member injector; a second inject
   * gets the same presenter.
   */
  @Override
  public void inject(ChangeLoginPwdActivity activity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ChangeLoginPwdModule module;

    private Builder() {}

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder changeLoginPwdModule(ChangeLoginPwdModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ChangeLoginPwdActivityInjector build() {
      return new ChangeLoginPwdComponent(this);
    }
  }
}
