/*
 * Supplies CashWithdrawalAccountPresenter objects to a Dagger graph by taking a
 * GenericResultContract model and view from their providers and passing them to the presenter's
 * constructor. It then sets the presenter's RxErrorHandler field from a third provider. The three
 * providers are kept unchanged from construction, and each call to get asks every provider again
 * and returns a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CashWithdrawalAccountPresenter and injects its error handler after the constructor returns.
 */
public final class CashWithdrawalAccountPresenterFactory implements Factory<CashWithdrawalAccountPresenter> {
    /**
     * These providers are read on every get call; this class caches none of their results.
     */
    private final Provider<GenericResultContract.Model> model;
    private final Provider<GenericResultContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public CashWithdrawalAccountPresenterFactory(Provider<GenericResultContract.Model> model,
                                                 Provider<GenericResultContract.View2> view,
                                                 Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public CashWithdrawalAccountPresenter get() {
        // Java evaluates arguments left to right, so the model provider is asked before the view
        // provider.
        CashWithdrawalAccountPresenter presenter = new CashWithdrawalAccountPresenter(model.get(), view.get());
        // Until this line the presenter's errorHandler is unset, so its constructor cannot rely on
        // it.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    public static CashWithdrawalAccountPresenterFactory create(Provider<GenericResultContract.Model> model,
                                                               Provider<GenericResultContract.View2> view,
                                                               Provider<RxErrorHandler> errorHandler) {
        return new CashWithdrawalAccountPresenterFactory(model, view, errorHandler);
    }
}
