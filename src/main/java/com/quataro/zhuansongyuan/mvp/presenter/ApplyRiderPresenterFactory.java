/*
 * Builds ApplyRiderPresenter objects from three providers: the resolved model and view go to the
 * constructor, then ApplyRiderPresenterMembersInjector sets errorHandler on the new object. get(),
 * createPresenter() and static providePresenter() share this one path, and create() mirrors the
 * constructor. Nothing is cached, so every get() yields a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyRiderPresenterFactory implements Factory {
    private final Provider<AuthContract.Model> model;
    private final Provider<AuthContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Factory is used raw, so callers get an Object and must cast it to ApplyRiderPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    public ApplyRiderPresenterFactory(Provider<AuthContract.Model> model,
                                      Provider<AuthContract.View2> view,
                                      Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public ApplyRiderPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static ApplyRiderPresenter providePresenter(
            Provider<AuthContract.Model> model,
            Provider<AuthContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.get() is called first.
        ApplyRiderPresenter presenter =
                new ApplyRiderPresenter(
                        model.get(),
                        view.get()
                );
        // Runs before return, so callers never receive a presenter still waiting for errorHandler;
        // if errorHandler.get() throws, the built presenter is dropped.
        ApplyRiderPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static ApplyRiderPresenterFactory create(
            Provider<AuthContract.Model> model,
            Provider<AuthContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        return new ApplyRiderPresenterFactory(model, view, errorHandler);
    }
}
