/*
 * Produces MainMePresenter objects for Dagger from providers of the MainMeContract model, its
 * View2 and an RxErrorHandler. get first pulls the model and view and constructs the presenter
 * with them; only afterwards does it assign errorHandler.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainMePresenter and injects its error handler after the constructor returns.
 */
public final class MainMePresenterFactory implements Factory<MainMePresenter> {
    private final Provider<MainMeContract.Model> model;
    private final Provider<MainMeContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;

    public MainMePresenterFactory(Provider<MainMeContract.Model> model, Provider<MainMeContract.View2> view,
                                  Provider<RxErrorHandler> errorHandler) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public MainMePresenter get() {
        MainMePresenter presenter = new MainMePresenter(model.get(), view.get());
        // Writing the field directly requires errorHandler to be non-private, and this factory to
        // share the presenter's package.
        presenter.errorHandler = errorHandler.get();
        return presenter;
    }

    /**
     * Static equivalent of the constructor; the providers are stored, not resolved.
     */
    public static MainMePresenterFactory create(Provider<MainMeContract.Model> model, Provider<MainMeContract.View2> view,
                                                Provider<RxErrorHandler> errorHandler) {
        return new MainMePresenterFactory(model, view, errorHandler);
    }
}
