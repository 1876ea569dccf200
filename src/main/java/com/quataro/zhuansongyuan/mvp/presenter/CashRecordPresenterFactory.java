/*
 * Produces a new CashRecordPresenter each time get is called. The model and view are resolved from
 * their providers and passed to the constructor, and the RxErrorHandler is resolved next and
 * written into the presenter's errorHandler field. All three providers are kept unresolved until
 * get, so creating the factory alone touches none of them.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CashRecordPresenter and injects its error handler after the constructor returns.
 */
public final class CashRecordPresenterFactory implements Factory<CashRecordPresenter> {
    /**
     * The presenter's model dependency, resolved anew for each presenter that is built.
     */
    private final Provider<CashRecordContract.Model> model;
    /**
     * Typed as CashRecordContract.View2, so whatever binding the graph has for that interface is
     * what the presenter receives.
     */
    private final Provider<CashRecordContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public CashRecordPresenterFactory(Provider<CashRecordContract.Model> model,
                                      Provider<CashRecordContract.View2> view,
                                      Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public CashRecordPresenter get() {
        // The model is resolved before the view, because Java evaluates constructor arguments left
        // to right. Both must resolve before the presenter exists.
        CashRecordPresenter presenter = new CashRecordPresenter(model.get(), view.get());
        // Assigned only after construction, so the presenter's constructor runs before this
        // factory has set errorHandler and must not use it.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    public static CashRecordPresenterFactory create(Provider<CashRecordContract.Model> model,
                                                    Provider<CashRecordContract.View2> view,
                                                    Provider<RxErrorHandler> errorHandler) {
        return new CashRecordPresenterFactory(model, view, errorHandler);
    }
}
