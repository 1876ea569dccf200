package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderGrabPresenter from a model, a view and an error handler.
 */
public final class OrderGrabPresenterFactory implements b_2 {
    private final a_2<OrderGrabContract.Model> model;
    private final a_2<OrderGrabContract.View2> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public OrderGrabPresenterFactory(a_2<OrderGrabContract.Model> model,
                                     a_2<OrderGrabContract.View2> view,
                                     a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public OrderGrabPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static OrderGrabPresenter providePresenter(
            a_2<OrderGrabContract.Model> model,
            a_2<OrderGrabContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset until the injection
        // below. model.b() is called before view.b().
        OrderGrabPresenter presenter =
                new OrderGrabPresenter(
                        model.b(),
                        view.b()
                );
        OrderGrabPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static OrderGrabPresenterFactory create(
            a_2<OrderGrabContract.Model> model,
            a_2<OrderGrabContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        return new OrderGrabPresenterFactory(model, view, errorHandler);
    }
}
