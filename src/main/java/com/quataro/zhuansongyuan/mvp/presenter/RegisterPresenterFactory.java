package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RegisterPresenter, with the model and view typed by SmsTokenContract.
 */
public final class RegisterPresenterFactory implements b_2 {
    private final a_2<SmsTokenContract.SmsTokenApi> model;
    private final a_2<SmsTokenContract.SmsTokenView> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public RegisterPresenterFactory(a_2<SmsTokenContract.SmsTokenApi> model,
                                    a_2<SmsTokenContract.SmsTokenView> view,
                                    a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public RegisterPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static RegisterPresenter providePresenter(
            a_2<SmsTokenContract.SmsTokenApi> model,
            a_2<SmsTokenContract.SmsTokenView> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.b() is called before view.b().
        RegisterPresenter presenter =
                new RegisterPresenter(
                        model.b(),
                        view.b()
                );
        RegisterPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static RegisterPresenterFactory create(
            a_2<SmsTokenContract.SmsTokenApi> model,
            a_2<SmsTokenContract.SmsTokenView> view,
            a_2<RxErrorHandler> errorHandler) {
        return new RegisterPresenterFactory(model, view, errorHandler);
    }
}
