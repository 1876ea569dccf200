package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements b_2 {
    private a_2<UserInfoContract2.UserInfoApi> model;
    private a_2<UserInfoContract2.UserInfoView> view;
    private a_2<RxErrorHandler> errorHandler;

    public @Override
    Object b() {
        return createPresenter();
    }

    public SettingPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    /**
     * Resolves each wrapper once and injects errorHandler only after the constructor returns.
     * model.b() runs before view.b().
     */
    public static SettingPresenter providePresenter(
            a_2<UserInfoContract2.UserInfoApi> model,
            a_2<UserInfoContract2.UserInfoView> view,
            a_2<RxErrorHandler> errorHandler
    ) {
        SettingPresenter presenter =
                new SettingPresenter(
                        model.b(),
                        view.b()
                );
        SettingPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Takes already resolved instances and only calls the constructor, so errorHandler is not
     * injected by this method.
     */
    public static SettingPresenter newPresenter(
            UserInfoContract2.UserInfoApi model, UserInfoContract2.UserInfoView view
    ) {
        return new SettingPresenter(model, view);
    }
}
