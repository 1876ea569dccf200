package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements b_2 {
    private a_2<VersionContract.VersionApi> model;
    private a_2<VersionContract.VersionView> view;
    private a_2<RxErrorHandler> errorHandler;

    public @Override
    Object b() {
        return createPresenter();
    }

    public SplashPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    /**
     * Resolves each wrapper once and injects errorHandler only after the constructor returns.
     * model.b() runs before view.b().
     */
    public static SplashPresenter providePresenter(
            a_2<VersionContract.VersionApi> model,
            a_2<VersionContract.VersionView> view,
            a_2<RxErrorHandler> errorHandler
    ) {
        SplashPresenter presenter =
                new SplashPresenter(
                        model.b(),
                        view.b()
                );
        SplashPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Takes already resolved instances and only calls the constructor, so errorHandler is not
     * injected by this method.
     */
    public static SplashPresenter newPresenter(
            VersionContract.VersionApi model, VersionContract.VersionView view
    ) {
        return new SplashPresenter(model, view);
    }
}
