/*
 * Supplies MainJiedanPresenter instances to Dagger from three providers: the OrderGrabContract
 * model, its View2 view and an RxErrorHandler. Each get call asks every provider once, passes the
 * model and view to the constructor, then sets the handler field, so the presenter cannot use that
 * handler inside its own constructor.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainJiedanPresenter and injects its error handler after the constructor returns.
 */
public final class MainJiedanPresenterFactory implements Factory<MainJiedanPresenter> {
    /**
     * Nothing is fetched from these providers until get runs; the factory only stores them.
     */
    private final Provider<OrderGrabContract.Model> model;
    private final Provider<OrderGrabContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public MainJiedanPresenterFactory(Provider<OrderGrabContract.Model> model, Provider<OrderGrabContract.View2> view,
                                      Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public MainJiedanPresenter get() {
        MainJiedanPresenter presenter = new MainJiedanPresenter(model.get(), view.get());
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    /**
     * Static entry point with the same result as the public constructor.
     */
    public static MainJiedanPresenterFactory create(Provider<OrderGrabContract.Model> model, Provider<OrderGrabContract.View2> view,
                                                    Provider<RxErrorHandler> errorHandler) {
        return new MainJiedanPresenterFactory(model, view, errorHandler);
    }
}
