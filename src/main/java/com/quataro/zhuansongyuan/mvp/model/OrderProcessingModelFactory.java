/*
 * Builds OrderProcessingModel instances on demand through a static builder. The factory stores
 * three providers, and get passes them to provideInstance, which constructs the model with the
 * repository manager and then has the members injector fill Gson and Application. Because
 * provideInstance is static, it can also be called with any other set of providers without a
 * factory instance. Each get returns a new model, and this class keeps none.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderProcessingModel, then sets Gson and Application through the members
 * injector.
 */
public final class OrderProcessingModelFactory implements Factory<OrderProcessingModel>
{
    /**
     * The provider itself is stored, so the repository manager is requested afresh each time a
     * model is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public OrderProcessingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                      Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OrderProcessingModel get() {
        // Delegates with the factory's own providers, so get and provideInstance stay one code
        // path and cannot drift apart.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Fields are set after construction, so the OrderProcessingModel constructor must not read
     * mGson or mApplication. Each provider is asked once.
     */
    public static OrderProcessingModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        OrderProcessingModel instance =
                new OrderProcessingModel(repositoryManagerProvider.get());
        // Java evaluates gsonProvider.get() before the injector call and before the application
        // provider is touched. An exception here stops the build before Application is requested.
        OrderProcessingModelMembersInjector.injectGson(instance, gsonProvider.get());
        OrderProcessingModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; building waits for get.
     */
    public static OrderProcessingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                    Provider<Gson> gsonProvider,
                                                    Provider<Application> applicationProvider) {
        // Same result as the public constructor. The static form only spares callers from naming
        // it.
        return new OrderProcessingModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
