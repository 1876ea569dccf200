/*
 * Creates MainOrderPresenter instances for Dagger. It wires the OrderListContract model and View2
 * into the constructor, then sets the RxErrorHandler on a field. The three providers stay
 * unresolved until get, and each get call asks each of them once, so the factory adds no caching
 * of its own.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainOrderPresenter and injects its error handler after the constructor returns.
 */
public final class MainOrderPresenterFactory implements Factory<MainOrderPresenter> {
    private final Provider<OrderListContract.Model> model;
    private final Provider<OrderListContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public MainOrderPresenterFactory(Provider<OrderListContract.Model> model, Provider<OrderListContract.View2> view,
                                     Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public MainOrderPresenter get() {
        MainOrderPresenter presenter = new MainOrderPresenter(model.get(), view.get());
        // Runs after construction, so code inside the MainOrderPresenter constructor cannot rely
        // on errorHandler being set.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    /**
     * Same result as calling the public constructor.
     */
    public static MainOrderPresenterFactory create(Provider<OrderListContract.Model> model, Provider<OrderListContract.View2> view,
                                                   Provider<RxErrorHandler> errorHandler) {
        return new MainOrderPresenterFactory(model, view, errorHandler);
    }
}
