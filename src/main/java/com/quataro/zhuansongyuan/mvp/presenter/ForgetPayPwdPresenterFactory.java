/*
 * Creates a ForgetPayPwdPresenter each time Dagger calls get. It does this by resolving an
 * SmsImgCodeResendContract model and view for the constructor and an RxErrorHandler for the
 * presenter's field. Construction and the static create method only capture the three providers.
 * Every lookup happens inside get, in the order model, view, handler.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ForgetPayPwdPresenter and injects its error handler after the constructor returns.
 */
public final class ForgetPayPwdPresenterFactory implements Factory<ForgetPayPwdPresenter> {
    private final Provider<SmsImgCodeResendContract.Model> model;
    private final Provider<SmsImgCodeResendContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * No provider is asked for a value here, so building the factory cannot fail on a missing
     * dependency.
     */
    public ForgetPayPwdPresenterFactory(Provider<SmsImgCodeResendContract.Model> model,
                                        Provider<SmsImgCodeResendContract.View2> view,
                                          Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public ForgetPayPwdPresenter get() {
        // A fresh presenter is built on every call; this factory keeps no reference to it
        // afterwards.
        ForgetPayPwdPresenter presenter = new ForgetPayPwdPresenter(model.get(), view.get());
        // Writing the field directly needs errorHandler to be accessible from this package, and
        // the value is absent while the constructor runs.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    public static ForgetPayPwdPresenterFactory create(Provider<SmsImgCodeResendContract.Model> model,
                                                      Provider<SmsImgCodeResendContract.View2> view,
                                                        Provider<RxErrorHandler> errorHandler) {
        // Equivalent to the public constructor and keeps no state of its own.
        return new ForgetPayPwdPresenterFactory(model, view, errorHandler);
    }
}
