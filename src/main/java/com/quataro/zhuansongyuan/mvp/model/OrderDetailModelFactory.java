/*
 * Dagger factory for OrderDetailModel. It stores providers for the repository manager, Gson and
 * Application, and on each get() builds a new model. The model is constructed with the repository
 * manager, and only then are its Gson and Application fields filled through
 * OrderDetailModelMembersInjector. Because no instance is kept, repeated get() calls return
 * distinct models, each with freshly requested dependencies.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModelFactory implements Factory<OrderDetailModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public OrderDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Passes the stored providers to provideInstance, so no model is reused between calls.
     */
    @Override
    public OrderDetailModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static OrderDetailModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Fields are injected after construction, so the constructor sees mGson and mApplication
        // as null.
        OrderDetailModel instance =
                new OrderDetailModel(repositoryManagerProvider.get());
        OrderDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
        OrderDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers and does not call them; the dependencies are pulled when get()
     * runs.
     */
    public static OrderDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> gsonProvider,
                                                 Provider<Application> applicationProvider) {
        return new OrderDetailModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
