package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SimpleOpenCityPresenter from the OpenCityContract model and view plus an error handler.
 */
public final class SimpleOpenCityPresenterFactory implements b_2 {
    private final a_2<OpenCityContract.OpenCityApi> model;
    private final a_2<OpenCityContract.OpenCityView> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public SimpleOpenCityPresenterFactory(a_2<OpenCityContract.OpenCityApi> model,
                                          a_2<OpenCityContract.OpenCityView> view,
                                          a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public SimpleOpenCityPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static SimpleOpenCityPresenter providePresenter(
            a_2<OpenCityContract.OpenCityApi> model,
            a_2<OpenCityContract.OpenCityView> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.b() is called before view.b().
        SimpleOpenCityPresenter presenter =
                new SimpleOpenCityPresenter(
                        model.b(),
                        view.b()
                );
        SimpleOpenCityPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static SimpleOpenCityPresenterFactory create(
            a_2<OpenCityContract.OpenCityApi> model,
            a_2<OpenCityContract.OpenCityView> view,
            a_2<RxErrorHandler> errorHandler) {
        return new SimpleOpenCityPresenterFactory(model, view, errorHandler);
    }
}
