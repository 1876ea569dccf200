/*
 * Produces OrderGrabModel instances lazily. The factory stores three providers, get forwards them
 * to the static provideInstance, and that method does the actual build. Because provideInstance is
 * static and takes its providers as arguments, it can build a model with any set of providers
 * without creating a factory. Every get builds a new model, and nothing is cached between calls.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderGrabModel, then sets Gson and Application through the members
 * injector.
 */
public final class OrderGrabModelFactory implements Factory<OrderGrabModel>
{
    /**
     * Kept as a provider so the repository manager is looked up per build rather than once when
     * the factory is made.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public OrderGrabModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> gsonProvider,
                                Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OrderGrabModel get() {
        // Hands over this factory's own providers, so get and a direct provideInstance call with
        // the same providers build models the same way.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Fields are set after construction, so the OrderGrabModel constructor must not read mGson or
     * mApplication. Each provider is asked once.
     */
    public static OrderGrabModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        OrderGrabModel instance =
                new OrderGrabModel(repositoryManagerProvider.get());
        // Gson is injected before Application. If the Gson provider throws, the Application
        // provider is never called and the caller gets no model.
        OrderGrabModelMembersInjector.injectGson(instance, gsonProvider.get());
        OrderGrabModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; building waits for get.
     */
    public static OrderGrabModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider,
                                              Provider<Application> applicationProvider) {
        // Equivalent to calling the public constructor directly.
        return new OrderGrabModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
