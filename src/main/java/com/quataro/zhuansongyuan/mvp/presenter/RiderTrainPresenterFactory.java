/*
 * Creates RiderTrainPresenter objects from a RiderTrainContract.RiderTrainApi provider, a
 * RiderTrainContract.RiderTrainView provider and an error handler provider. Model and view are
 * resolved for the constructor, then RiderTrainPresenterMembersInjector sets errorHandler on the
 * result. get(), createPresenter() and static providePresenter() share that path; create() mirrors
 * the constructor. Each request calls the providers again and returns a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RiderTrainPresenterFactory implements Factory {
    private final Provider<RiderTrainContract.RiderTrainApi> model;
    private final Provider<RiderTrainContract.RiderTrainView> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Factory is used raw, so this returns Object; the value is a RiderTrainPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    /**
     * Keeps the three providers without calling them.
     */
    public RiderTrainPresenterFactory(Provider<RiderTrainContract.RiderTrainApi> model,
                                      Provider<RiderTrainContract.RiderTrainView> view,
                                      Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public RiderTrainPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static RiderTrainPresenter providePresenter(
            Provider<RiderTrainContract.RiderTrainApi> model,
            Provider<RiderTrainContract.RiderTrainView> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.get() is called before view.get().
        RiderTrainPresenter presenter =
                new RiderTrainPresenter(
                        model.get(),
                        view.get()
                );
        // Done before return, so the presenter handed out has errorHandler from this call's
        // errorHandler.get().
        RiderTrainPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static RiderTrainPresenterFactory create(
            Provider<RiderTrainContract.RiderTrainApi> model,
            Provider<RiderTrainContract.RiderTrainView> view,
            Provider<RxErrorHandler> errorHandler) {
        return new RiderTrainPresenterFactory(model, view, errorHandler);
    }
}
