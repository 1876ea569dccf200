package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract2;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory {
    private Provider<UserInfoContract2.UserInfoApi> model;
    private Provider<UserInfoContract2.UserInfoView> view;
    private Provider<RxErrorHandler> errorHandler;

    public SettingPresenterFactory(Provider<UserInfoContract2.UserInfoApi> model, Provider<UserInfoContract2.UserInfoView> view,
            Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public @Override
    Object get() {
        return createPresenter();
    }

    public SettingPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    /**
     * Resolves each wrapper once and injects errorHandler only after the constructor returns.
     * model.get() runs before view.get().
     */
    public static SettingPresenter providePresenter(
                                                    Provider<UserInfoContract2.UserInfoApi> model,
            Provider<UserInfoContract2.UserInfoView> view,
            Provider<RxErrorHandler> errorHandler
    ) {
        SettingPresenter presenter =
                new SettingPresenter(
                        model.get(),
                        view.get()
                );
        SettingPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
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
