package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RiderTrainPresenter from the RiderTrainContract model and view plus an error handler.
 */
public final class RiderTrainPresenterFactory implements b_2 {
    private final a_2<RiderTrainContract.RiderTrainApi> model;
    private final a_2<RiderTrainContract.RiderTrainView> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public RiderTrainPresenterFactory(a_2<RiderTrainContract.RiderTrainApi> model,
                                      a_2<RiderTrainContract.RiderTrainView> view,
                                      a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public RiderTrainPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static RiderTrainPresenter providePresenter(
            a_2<RiderTrainContract.RiderTrainApi> model,
            a_2<RiderTrainContract.RiderTrainView> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.b() is called before view.b().
        RiderTrainPresenter presenter =
                new RiderTrainPresenter(
                        model.b(),
                        view.b()
                );
        RiderTrainPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static RiderTrainPresenterFactory create(
            a_2<RiderTrainContract.RiderTrainApi> model,
            a_2<RiderTrainContract.RiderTrainView> view,
            a_2<RxErrorHandler> errorHandler) {
        return new RiderTrainPresenterFactory(model, view, errorHandler);
    }
}
