/*
 * Builds ForgetLoginPwdPresenter objects for Dagger from an SmsImgCodeRetryContract model and view
 * and an RxErrorHandler. Only get does any work. It asks the model and view providers first,
 * passes their results to the presenter's constructor, then asks the handler provider and writes
 * the result into the presenter's errorHandler field before handing the presenter back.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ForgetLoginPwdPresenter and injects its error handler after the constructor returns.
 */
public final class ForgetLoginPwdPresenterFactory implements Factory<ForgetLoginPwdPresenter> {
    /**
     * Each provider is kept as given and called again on every get, so no result is cached here.
     */
    private final Provider<SmsImgCodeRetryContract.Model> model;
    private final Provider<SmsImgCodeRetryContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public ForgetLoginPwdPresenterFactory(Provider<SmsImgCodeRetryContract.Model> model,
                                          Provider<SmsImgCodeRetryContract.View2> view,
                                          Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public ForgetLoginPwdPresenter get() {
        // Calling get twice yields two distinct presenters, and each receives whatever its
        // providers return at that moment; any sharing comes only from the providers' own scoping.
        ForgetLoginPwdPresenter presenter = new ForgetLoginPwdPresenter(model.get(), view.get());
        // The handler is set only after construction, so code in the presenter's constructor sees
        // this field still unset.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    public static ForgetLoginPwdPresenterFactory create(Provider<SmsImgCodeRetryContract.Model> model,
                                                        Provider<SmsImgCodeRetryContract.View2> view,
                                                        Provider<RxErrorHandler> errorHandler) {
        // Returns a new factory wrapping the given providers, the same as calling the constructor
        // directly.
        return new ForgetLoginPwdPresenterFactory(model, view, errorHandler);
    }
}
