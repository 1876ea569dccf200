/*
 * Creates OrderDetailPresenter objects: the stored model and view providers are resolved into
 * constructor arguments, then OrderDetailPresenterMembersInjector sets errorHandler from the third
 * provider. The instance methods get() and createPresenter() both route through static
 * providePresenter(), and create() is a static alternative to the constructor. Nothing is cached,
 * so each request builds a new presenter with fresh get() calls.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterFactory implements Factory {
    private final Provider<OrderDetailContract.Model> model;
    private final Provider<OrderDetailContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Factory is implemented raw, so this returns Object; callers must cast to
     * OrderDetailPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    /**
     * Only stores the providers; none is called here.
     */
    public OrderDetailPresenterFactory(Provider<OrderDetailContract.Model> model,
                                       Provider<OrderDetailContract.View2> view,
                                       Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public OrderDetailPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static OrderDetailPresenter providePresenter(
            Provider<OrderDetailContract.Model> model,
            Provider<OrderDetailContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor sees only model and view, and errorHandler stays unset until the
        // injection below. The arguments are evaluated left to right, so model.get() runs first.
        OrderDetailPresenter presenter =
                new OrderDetailPresenter(
                        model.get(),
                        view.get()
                );
        // Done before return, so the presenter handed out always has errorHandler set from this
        // call's errorHandler.get().
        OrderDetailPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static OrderDetailPresenterFactory create(
            Provider<OrderDetailContract.Model> model,
            Provider<OrderDetailContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        return new OrderDetailPresenterFactory(model, view, errorHandler);
    }
}
