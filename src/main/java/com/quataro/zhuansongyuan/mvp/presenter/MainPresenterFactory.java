/*
 * Creates MainPresenter instances for Dagger from providers of the UserInfoContract model, its
 * View2 and an RxErrorHandler. The constructor takes the model and view, and the handler is
 * assigned to the presenter's field only after the constructor returns.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainPresenter and injects its error handler after the constructor returns.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Held unresolved; each provider is asked once per get call.
     */
    private final Provider<UserInfoContract.Model> model;
    private final Provider<UserInfoContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public MainPresenterFactory(Provider<UserInfoContract.Model> model, Provider<UserInfoContract.View2> view,
                                Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public MainPresenter get() {
        // The model is fetched before the view, in the constructor's argument order.
        MainPresenter presenter = new MainPresenter(model.get(), view.get());
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    /**
     * Static factory that gives the same result as the constructor.
     */
    public static MainPresenterFactory create(Provider<UserInfoContract.Model> model, Provider<UserInfoContract.View2> view,
                                              Provider<RxErrorHandler> errorHandler) {
        return new MainPresenterFactory(model, view, errorHandler);
    }
}
