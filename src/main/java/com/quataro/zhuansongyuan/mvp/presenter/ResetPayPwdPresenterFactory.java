/*
 * Builds ResetPayPwdPresenter objects: the BindContract.BindApi and BindContract.BindView2
 * providers are resolved into constructor arguments, and ResetPayPwdPresenterMembersInjector then
 * sets errorHandler. get() and createPresenter() delegate to static providePresenter(), and
 * create() is a static way to build the factory. Providers are stored unresolved and called again
 * on every request, so each request yields a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPayPwdPresenterFactory implements Factory {
    private final Provider<BindContract.BindApi> model;
    private final Provider<BindContract.BindView2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Returns Object because Factory is used raw; callers cast to ResetPayPwdPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    /**
     * Stores the providers only; nothing is resolved here.
     */
    public ResetPayPwdPresenterFactory(Provider<BindContract.BindApi> model,
                                       Provider<BindContract.BindView2> view,
                                       Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public ResetPayPwdPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static ResetPayPwdPresenter providePresenter(
            Provider<BindContract.BindApi> model,
            Provider<BindContract.BindView2> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset until the injection
        // below. model.get() is called first.
        ResetPayPwdPresenter presenter =
                new ResetPayPwdPresenter(
                        model.get(),
                        view.get()
                );
        // If errorHandler.get() throws, the exception propagates and the constructed presenter is
        // discarded.
        ResetPayPwdPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static ResetPayPwdPresenterFactory create(
            Provider<BindContract.BindApi> model,
            Provider<BindContract.BindView2> view,
            Provider<RxErrorHandler> errorHandler) {
        return new ResetPayPwdPresenterFactory(model, view, errorHandler);
    }
}
