/*
 * Builds RegisterPresenter objects from a SmsTokenContract.SmsTokenApi provider, a
 * SmsTokenContract.SmsTokenView provider and an error handler provider. The first two are resolved
 * into constructor arguments, and RegisterPresenterMembersInjector sets errorHandler afterwards.
 * get() and createPresenter() route through static providePresenter(), and create() mirrors the
 * constructor; each request builds a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import dagger.internal.Factory;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory {
    /**
     * The model provider is typed as SmsTokenContract.SmsTokenApi and feeds the constructor's
     * first argument.
     */
    private final Provider<SmsTokenContract.SmsTokenApi> model;
    private final Provider<SmsTokenContract.SmsTokenView> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * Factory is used raw, so this returns Object; the value is a RegisterPresenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    public RegisterPresenterFactory(Provider<SmsTokenContract.SmsTokenApi> model,
                                    Provider<SmsTokenContract.SmsTokenView> view,
                                    Provider<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public RegisterPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static RegisterPresenter providePresenter(
            Provider<SmsTokenContract.SmsTokenApi> model,
            Provider<SmsTokenContract.SmsTokenView> view,
            Provider<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.get() is called before view.get().
        RegisterPresenter presenter =
                new RegisterPresenter(
                        model.get(),
                        view.get()
                );
        // Injected before return, so callers of providePresenter always receive the presenter with
        // this call's errorHandler.get() result.
        RegisterPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        return presenter;
    }

    public static RegisterPresenterFactory create(
            Provider<SmsTokenContract.SmsTokenApi> model,
            Provider<SmsTokenContract.SmsTokenView> view,
            Provider<RxErrorHandler> errorHandler) {
        return new RegisterPresenterFactory(model, view, errorHandler);
    }
}
