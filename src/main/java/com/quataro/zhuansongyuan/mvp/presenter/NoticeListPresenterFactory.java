/*
 * Builds NoticeListPresenter objects from six providers: model and view are resolved into
 * constructor arguments, and the error handler, Application, ImageLoader and AppManager are
 * resolved afterwards and set through NoticeListPresenterMembersInjector. get(), createPresenter()
 * and static providePresenter() share that path, while create() mirrors the constructor. The
 * constructor only stores the providers, and they are resolved on every build, so each get()
 * returns a new presenter.
 */
package com.quataro.zhuansongyuan.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to create {@link com.quataro.zhuansongyuan.mvp.presenter.NoticeListPresenter}
 * <p>
 */

public final class NoticeListPresenterFactory implements Factory {
    private final Provider<NoticeListContract.Model> model;
    private final Provider<NoticeListContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    /**
     * This and the next two providers feed members that the constructor never sees; they are used
     * only in the injection step of providePresenter.
     */
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<com.jess.arms.integration.AppManager> appManager;

    /**
     * Returns Object because Factory is used raw; each call resolves all six providers again and
     * builds a new presenter.
     */
    public @Override
    Object get() {
        return createPresenter();
    }

    /**
     * Stores the providers without calling get() on any of them, so no dependency is resolved
     * until a presenter is requested.
     */
    public NoticeListPresenterFactory(Provider<NoticeListContract.Model> model,
                                      Provider<NoticeListContract.View2> view,
                                      Provider<RxErrorHandler> errorHandler,
                                      Provider<Application> application,
                                      Provider<ImageLoader> imageLoader,
                                      Provider<com.jess.arms.integration.AppManager> appManager) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public NoticeListPresenter createPresenter() {
        // Delegates to the static form, so instance and static callers get identical construction
        // and injection.
        return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
    }

    public static NoticeListPresenter providePresenter(
            Provider<NoticeListContract.Model> model,
            Provider<NoticeListContract.View2> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // Only model and view reach the constructor, so the four injected fields are still unset
        // inside it. Java evaluates the arguments left to right, so model.get() runs before
        // view.get().
        NoticeListPresenter presenter =
                new NoticeListPresenter(
                        model.get(),
                        view.get()
                );
        // The four injections run in this fixed order after construction, and each provider's get()
        // is called once per presenter.
        NoticeListPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
        NoticeListPresenterMembersInjector.injectApplication(presenter, application.get());
        NoticeListPresenterMembersInjector.injectImageLoader(presenter, imageLoader.get());
        NoticeListPresenterMembersInjector.injectAppManager(presenter, appManager.get());
        // Reaching here means every provider's get() succeeded; an exception from any of them
        // propagates and no presenter is returned.
        return presenter;
    }

    public static NoticeListPresenterFactory create(
            Provider<NoticeListContract.Model> model,
            Provider<NoticeListContract.View2> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<com.jess.arms.integration.AppManager> appManager) {
        // Static twin of the constructor with the same argument order; it resolves nothing either.
        return new NoticeListPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
    }
}
