package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderProcessingPresenter, with the model and view typed by OrderUploadContract.
 */
public final class OrderProcessingPresenterFactory implements b_2 {
    private final a_2<OrderUploadContract.Model> model;
    private final a_2<OrderUploadContract.View2> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public OrderProcessingPresenterFactory(a_2<OrderUploadContract.Model> model,
                                           a_2<OrderUploadContract.View2> view,
                                           a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public OrderProcessingPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static OrderProcessingPresenter providePresenter(
            a_2<OrderUploadContract.Model> model,
            a_2<OrderUploadContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below runs. model.b() is called first.
        OrderProcessingPresenter presenter =
                new OrderProcessingPresenter(
                        model.b(),
                        view.b()
                );
        OrderProcessingPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static OrderProcessingPresenterFactory create(
            a_2<OrderUploadContract.Model> model,
            a_2<OrderUploadContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        return new OrderProcessingPresenterFactory(model, view, errorHandler);
    }
}
