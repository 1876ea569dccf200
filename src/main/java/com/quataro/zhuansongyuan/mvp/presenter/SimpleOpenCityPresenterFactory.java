/*
 * Creates SimpleOpenCityPresenter objects from OpenCityContract.OpenCityApi and
 * OpenCityContract.OpenCityView providers plus an error handler provider. Model and view are
 * resolved into constructor arguments, and SimpleOpenCityPresenterMembersInjector then sets
 * errorHandler. get(), createPresenter() and static providePresenter() share that path, and
 * create() mirrors the constructor. Providers are resolved anew on each request, so each request
 * yields a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleOpenCityPresenterFactory implements Factory {
    private final Provider<OpenCityContract.OpenCityApi> model;
    private final Provider<OpenCityContract.OpenCityView> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Factory is used raw here, so callers receive Object and cast it to SimpleOpenCityPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    /**
     * Only stores the providers; none is resolved here.
     */
    public SimpleOpenCityPresenterFactory(Provider<OpenCityContract.OpenCityApi> model,
                                          Provider<OpenCityContract.OpenCityView> view,
                                          Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public SimpleOpenCityPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static SimpleOpenCityPresenter providePresenter(
            Provider<OpenCityContract.OpenCityApi> model,
            Provider<OpenCityContract.OpenCityView> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.get() is called before view.get().
        SimpleOpenCityPresenter presenter =
                new SimpleOpenCityPresenter(
                        model.get(),
                        view.get()
                );
        // If errorHandler.get() throws, the exception propagates and no presenter is returned.
        SimpleOpenCityPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static SimpleOpenCityPresenterFactory create(
            Provider<OpenCityContract.OpenCityApi> model,
            Provider<OpenCityContract.OpenCityView> view,
            Provider<RxErrorHandler> errorHandler) {
        return new SimpleOpenCityPresenterFactory(model, view, errorHandler);
    }
}
