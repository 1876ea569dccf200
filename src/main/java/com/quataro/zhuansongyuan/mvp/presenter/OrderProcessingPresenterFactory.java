/*
 * Creates OrderProcessingPresenter objects from OrderUploadContract model and view providers plus
 * an error handler provider: model and view are resolved for the constructor, and
 * OrderProcessingPresenterMembersInjector then sets errorHandler. get(), createPresenter() and
 * static providePresenter() share that path; create() is a static form of the constructor. No
 * result is cached, so each request yields a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderProcessingPresenterFactory implements Factory {
    private final Provider<OrderUploadContract.Model> model;
    private final Provider<OrderUploadContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Factory is implemented raw, so this returns an Object that callers cast to
     * OrderProcessingPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    public OrderProcessingPresenterFactory(Provider<OrderUploadContract.Model> model,
                                           Provider<OrderUploadContract.View2> view,
                                           Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public OrderProcessingPresenter createPresenter() {
        // Hands the stored providers to the static method, so both entry points behave the same.
        return providePresenter(model, view, errorHandler);
    }

    public static OrderProcessingPresenter providePresenter(
            Provider<OrderUploadContract.Model> model,
            Provider<OrderUploadContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below runs. model.get() is called first.
        OrderProcessingPresenter presenter =
                new OrderProcessingPresenter(
                        model.get(),
                        view.get()
                );
        // Sets the field from a fresh errorHandler.get(); if that call throws, no presenter is
        // returned.
        OrderProcessingPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static OrderProcessingPresenterFactory create(
            Provider<OrderUploadContract.Model> model,
            Provider<OrderUploadContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        return new OrderProcessingPresenterFactory(model, view, errorHandler);
    }
}
