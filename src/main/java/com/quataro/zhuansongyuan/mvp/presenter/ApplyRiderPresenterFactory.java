package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ApplyRiderPresenter from the AuthContract model and view plus an error handler.
 */
public final class ApplyRiderPresenterFactory implements b_2 {
    private final a_2<AuthContract.Model> model;
    private final a_2<AuthContract.View2> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public ApplyRiderPresenterFactory(a_2<AuthContract.Model> model,
                                      a_2<AuthContract.View2> view,
                                      a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public ApplyRiderPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static ApplyRiderPresenter providePresenter(
            a_2<AuthContract.Model> model,
            a_2<AuthContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset inside it until the
        // injection below. model.b() is called first.
        ApplyRiderPresenter presenter =
                new ApplyRiderPresenter(
                        model.b(),
                        view.b()
                );
        ApplyRiderPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static ApplyRiderPresenterFactory create(
            a_2<AuthContract.Model> model,
            a_2<AuthContract.View2> view,
            a_2<RxErrorHandler> errorHandler) {
        return new ApplyRiderPresenterFactory(model, view, errorHandler);
    }
}
