/*
 * Creates NoticeListModel instances for Dagger through get(), newModel() or the static
 * provideModel, and the first two both end in provideModel. Each call asks every provider for a
 * value once and builds the model with the repository manager. It then fills in the Gson and
 * Application values through NoticeListModelMembersInjector. Nothing is kept between calls, so two
 * get() calls return two separate models. create() only wraps the constructor.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListModelFactory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public NoticeListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return newModel();
    }

    public NoticeListModel newModel() {
        return provideModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static NoticeListModel provideModel(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Field injection runs only after the constructor returns, so the NoticeListModel
        // constructor cannot use the Gson or Application values yet.
        NoticeListModel model = new NoticeListModel(repositoryManagerProvider.get());
        NoticeListModelMembersInjector.injectGson(model, gsonProvider.get());
        NoticeListModelMembersInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    public static NoticeListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new NoticeListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
