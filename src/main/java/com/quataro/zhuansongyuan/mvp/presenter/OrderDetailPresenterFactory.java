package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderDetailPresenter from a model, a view and an error handler.
 */
public final class OrderDetailPresenterFactory implements b_2 {
    private final a_2<OrderDetailContract.Model> model;
    private final a_2<OrderDetailContract.View2> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public OrderDetailPresenterFactory(a_2<OrderDetailContract.Model> model,
                                       a_2<OrderDetailContract.View2> view,
                                       a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public OrderDetailPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static OrderDetailPresenter providePresenter(
            a_2<OrderDetailContract.Model> model,
            a_2<OrderDetailContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor sees only model and view, and errorHandler stays unset until the
        // injection below. The arguments are evaluated left to right, so model.b() runs first.
        OrderDetailPresenter presenter =
                new OrderDetailPresenter(
                        model.b(),
                        view.b()
                );
        OrderDetailPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are kept, not resolved.
     */
    public static OrderDetailPresenterFactory create(
            a_2<OrderDetailContract.Model> model,
            a_2<OrderDetailContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        return new OrderDetailPresenterFactory(model, view, errorHandler);
    }
}
