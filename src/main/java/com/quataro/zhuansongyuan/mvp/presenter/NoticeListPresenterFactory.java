package com.quataro.zhuansongyuan.mvp.presenter;

import android.app.Application;

import a.a.b_2;
import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to create {@link com.quataro.zhuansongyuan.mvp.presenter.NoticeListPresenter}
 * <p>
 */

public final class NoticeListPresenterFactory implements b_2 {
    private final a_2<NoticeListContract.Model> model;
    private final a_2<NoticeListContract.View2> view;
    private final a_2<RxErrorHandler> errorHandler;
    private final a_2<Application> application;
    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoader;
    private final a_2<com.jess.arms.integration.d> appManager;

    /**
     * Builds a new presenter on every call; this factory caches no instance.
     */
    public @Override
    Object b() {
        return createPresenter();
    }

    /**
     * Stores the six wrappers as given. Nothing is resolved until a presenter is built.
     */
    public NoticeListPresenterFactory(a_2<NoticeListContract.Model> model,
                                      a_2<NoticeListContract.View2> view,
                                      a_2<RxErrorHandler> errorHandler,
                                      a_2<Application> application,
                                      a_2<com.jess.arms.http.imageloader.b_2> imageLoader,
                                      a_2<com.jess.arms.integration.d> appManager) {

        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public NoticeListPresenter createPresenter() {
        return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
    }

    public static NoticeListPresenter providePresenter(
            a_2<NoticeListContract.Model> model,
            a_2<NoticeListContract.View2> view,
            a_2<RxErrorHandler> errorHandler,
            a_2<Application> application,
            a_2<com.jess.arms.http.imageloader.b_2> imageLoader,
            a_2<com.jess.arms.integration.d> appManager) {
        // Only model and view reach the constructor, so the four injected fields are still unset
        // inside it. Java evaluates the arguments left to right, so model.b() runs before
        // view.b().
        NoticeListPresenter presenter =
                new NoticeListPresenter(
                        model.b(),
                        view.b()
                );
        // The four injections run in this fixed order after construction, and each wrapper's b()
        // is called once per presenter.
        NoticeListPresenterMembersInjector.injectErrorHandler(presenter, errorHandler.b());
        NoticeListPresenterMembersInjector.injectApplication(presenter, application.b());
        NoticeListPresenterMembersInjector.injectImageLoader(presenter, imageLoader.b());
        NoticeListPresenterMembersInjector.injectAppManager(presenter, appManager.b());
        return presenter;
    }

    /**
     * Static entry point. Each call returns a separate factory that holds the same wrappers.
     */
    public static NoticeListPresenterFactory create(
            a_2<NoticeListContract.Model> model,
            a_2<NoticeListContract.View2> view,
            a_2<RxErrorHandler> errorHandler,
            a_2<Application> application,
            a_2<com.jess.arms.http.imageloader.b_2> imageLoader,
            a_2<com.jess.arms.integration.d> appManager) {
        return new NoticeListPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
    }
}
