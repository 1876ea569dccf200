/*
 * Builds SettingPresenter objects from SettingContract.UserInfoApi and UserInfoView providers plus
 * an error handler provider. get() and createPresenter() go through static providePresenter(),
 * which constructs the presenter and then injects errorHandler through
 * SettingPresenterMembersInjector. newPresenter() only constructs from objects the caller already
 * has. The factory has no static create() method, so it is built with its constructor.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory {
    private Provider<SettingContract.UserInfoApi> model;
    private Provider<SettingContract.UserInfoView> view;
    private Provider<RxErrorHandler> errorHandler;

    public SettingPresenterFactory(Provider<SettingContract.UserInfoApi> model, Provider<SettingContract.UserInfoView> view,
            Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    /**
     * Factory is used raw, so this returns a new SettingPresenter as Object on every call.
     */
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
                                                    Provider<SettingContract.UserInfoApi> model,
            Provider<SettingContract.UserInfoView> view,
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
     * Injects nothing, so a caller needing errorHandler must pass the result to
     * SettingPresenterMembersInjector.injectErrorHandler itself.
     */
    public static SettingPresenter newPresenter(
            SettingContract.UserInfoApi model, SettingContract.UserInfoView view
    ) {
        return new SettingPresenter(model, view);
    }
}
