package com.quataro.zhuansongyuan.mvp.presenter;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ResetPayPwdPresenter, with the model and view typed by BindContract.
 */
public final class ResetPayPwdPresenterFactory implements b_2 {
    private final a_2<BindContract.BindApi> model;
    private final a_2<BindContract.BindView2> view;
    private final a_2<RxErrorHandler> errorHandler;

    /**
     * Each call builds a fresh presenter rather than reusing one.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    public ResetPayPwdPresenterFactory(a_2<BindContract.BindApi> model,
                                       a_2<BindContract.BindView2> view,
                                       a_2<RxErrorHandler> errorHandler) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    public ResetPayPwdPresenter createPresenter() {
        return providePresenter(model, view, errorHandler);
    }

    public static ResetPayPwdPresenter providePresenter(
            a_2<BindContract.BindApi> model,
            a_2<BindContract.BindView2> view,
            a_2<RxErrorHandler> errorHandler) {
        // The constructor gets only model and view, so errorHandler is unset until the injection
        // below. model.b() is called first.
        ResetPayPwdPresenter presenter =
                new ResetPayPwdPresenter(
                        model.b(),
                        view.b()
                );
        ResetPayPwdPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        return presenter;
    }

    /**
     * Returns a new factory on each call. The wrappers are stored, not resolved.
     */
    public static ResetPayPwdPresenterFactory create(
            a_2<BindContract.BindApi> model,
            a_2<BindContract.BindView2> view,
            a_2<RxErrorHandler> errorHandler) {
        return new ResetPayPwdPresenterFactory(model, view, errorHandler);
    }
}
