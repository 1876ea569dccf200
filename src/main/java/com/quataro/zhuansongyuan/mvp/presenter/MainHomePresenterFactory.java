/*
 * Assembles MainHomePresenter objects for Dagger from a MainHomeContract model and view and an
 * RxErrorHandler. The constructor and create just keep the three providers. get asks them for
 * values in the order model, view, handler. It passes the first two to the presenter's constructor
 * and assigns the handler to the presenter's field afterwards.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainHomePresenter and injects its error handler after the constructor returns.
 */
public final class MainHomePresenterFactory implements Factory<MainHomePresenter> {
    /**
     * Each provider is queried anew on every get call, so how long any value lives depends on the
     * provider.
     */
    private final Provider<MainHomeContract.Model> model;
    private final Provider<MainHomeContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public MainHomePresenterFactory(Provider<MainHomeContract.Model> model, Provider<MainHomeContract.View2> view,
                                    Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public MainHomePresenter get() {
        // This returns a new presenter per call; two get calls never give back the same object
        // from this factory.
        MainHomePresenter presenter = new MainHomePresenter(model.get(), view.get());
        // The assignment follows construction, so the presenter's constructor must not depend on
        // errorHandler.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    public static MainHomePresenterFactory create(Provider<MainHomeContract.Model> model, Provider<MainHomeContract.View2> view,
                                                  Provider<RxErrorHandler> errorHandler) {
        return new MainHomePresenterFactory(model, view, errorHandler);
    }
}
