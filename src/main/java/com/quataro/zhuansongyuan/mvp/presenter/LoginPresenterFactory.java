/*
 * Produces LoginPresenter objects for Dagger. get draws a LoginContract model and view from their
 * providers, builds the presenter with them, and sets the presenter's errorHandler field from a
 * third provider. The providers are held unchanged from construction, and nothing is cached, so
 * each get call yields a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LoginPresenter and injects its error handler after the constructor returns.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<LoginContract.Model> model;
    private final Provider<LoginContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Only stores the providers; none are called until get.
     */
    public LoginPresenterFactory(Provider<LoginContract.Model> model, Provider<LoginContract.View2> view,
                                 Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public LoginPresenter get() {
        // Arguments are evaluated left to right, so the model is obtained before the view.
        LoginPresenter presenter = new LoginPresenter(model.get(), view.get());
        // The constructor runs before this assignment, so the handler cannot be used during
        // construction.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    /**
     * Static shortcut that does the same as the constructor.
     */
    public static LoginPresenterFactory create(Provider<LoginContract.Model> model, Provider<LoginContract.View2> view,
                                               Provider<RxErrorHandler> errorHandler) {
        return new LoginPresenterFactory(model, view, errorHandler);
    }
}
