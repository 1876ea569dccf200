/*
 * Produces OrderGrabPresenter objects whose model and view come from PlaceholderContract
 * providers; those two are resolved for the constructor, and errorHandler is then set through
 * OrderGrabPresenterMembersInjector. get() and createPresenter() delegate to static
 * providePresenter(), and create() builds the factory itself. Each request resolves the providers
 * again and returns a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderGrabPresenterFactory implements Factory {
    private final Provider<PlaceholderContract.Model> model;
    private final Provider<PlaceholderContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Returns Object because Factory is used raw; cast the result to OrderGrabPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    /**
     * Keeps the providers unresolved until a presenter is requested.
     */
    public OrderGrabPresenterFactory(Provider<PlaceholderContract.Model> model,
                                     Provider<PlaceholderContract.View2> view,
                                     Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public OrderGrabPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static OrderGrabPresenter providePresenter(
            Provider<PlaceholderContract.Model> model,
            Provider<PlaceholderContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset until the injection
        // below. model.get() is called before view.get().
        OrderGrabPresenter presenter =
                new OrderGrabPresenter(
                        model.get(),
                        view.get()
                );
        // Any exception from errorHandler.get() propagates, and the presenter built above is never
        // returned.
        OrderGrabPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static OrderGrabPresenterFactory create(
            Provider<PlaceholderContract.Model> model,
            Provider<PlaceholderContract.View2> view,
            Provider<RxErrorHandler> errorHandler) {
        return new OrderGrabPresenterFactory(model, view, errorHandler);
    }
}
