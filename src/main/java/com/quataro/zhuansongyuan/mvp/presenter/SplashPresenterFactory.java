/*
 * Builds SplashPresenter objects from VersionContract.VersionApi and VersionView providers plus an
 * error handler provider. get() and createPresenter() go through static providePresenter(), which
 * constructs the presenter and then sets errorHandler through SplashPresenterMembersInjector.
 * newPresenter() only constructs from objects the caller already has. No static create() exists,
 * so callers use the constructor.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory {
    private Provider<VersionContract.VersionApi> model;
    private Provider<VersionContract.VersionView> view;
    private Provider<RxErrorHandler> errorHandler;

    public SplashPresenterFactory(Provider<VersionContract.VersionApi> model, Provider<VersionContract.VersionView> view,
            Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    /**
     * Returns Object because Factory is used raw; each call builds a new SplashPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    public SplashPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    /**
     * Resolves each wrapper once and injects errorHandler only after the constructor returns.
     * model.get() runs before view.get().
     */
    public static SplashPresenter providePresenter(
            Provider<VersionContract.VersionApi> model,
            Provider<VersionContract.VersionView> view,
            Provider<RxErrorHandler> errorHandler
    ) {
        SplashPresenter presenter =
                new SplashPresenter(
                        model.get(),
                        view.get()
                );
        SplashPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    /**
     * Skips injection, so errorHandler is set only if the caller then calls
     * SplashPresenterMembersInjector.injectErrorHandler.
     */
    public static SplashPresenter newPresenter(
            VersionContract.VersionApi model, VersionContract.VersionView view
    ) {
        return new SplashPresenter(model, view);
    }
}
