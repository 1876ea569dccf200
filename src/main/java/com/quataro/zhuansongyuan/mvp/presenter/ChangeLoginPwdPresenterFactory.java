/*
 * Turns an SmsImgCodeContract model and view, plus an RxErrorHandler, into a ready
 * ChangeLoginPwdPresenter whenever Dagger asks this factory for one. The constructor and create
 * only store the three providers. get resolves them in the order model, view, error handler,
 * builds the presenter from the first two, and sets the third as a field.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ChangeLoginPwdPresenter and injects its error handler after the constructor returns.
 */
public final class ChangeLoginPwdPresenterFactory implements Factory<ChangeLoginPwdPresenter> {
    private final Provider<SmsImgCodeContract.Model> model;
    private final Provider<SmsImgCodeContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    /**
     * The providers are stored without being called, so no dependency is resolved until get runs.
     */
    public ChangeLoginPwdPresenterFactory(Provider<SmsImgCodeContract.Model> model,
                                          Provider<SmsImgCodeContract.View2> view,
                                          Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public ChangeLoginPwdPresenter get() {
        ChangeLoginPwdPresenter presenter = new ChangeLoginPwdPresenter(model.get(), view.get());
        // The field is assigned directly, so it must be non-private and visible from this package.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    /**
     * Does the same as the constructor and keeps no shared instance, so two calls give two
     * separate factories.
     */
    public static ChangeLoginPwdPresenterFactory create(Provider<SmsImgCodeContract.Model> model,
                                                        Provider<SmsImgCodeContract.View2> view,
                                                        Provider<RxErrorHandler> errorHandler) {
        return new ChangeLoginPwdPresenterFactory(model, view, errorHandler);
    }
}
