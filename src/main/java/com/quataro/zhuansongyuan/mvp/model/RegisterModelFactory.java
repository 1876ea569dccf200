/*
 * Creates a new RegisterModel each time get is called. get hands the stored repository-manager,
 * Gson and Application providers to the static provideInstance, which constructs the model and
 * then injects the last two through RegisterModelMembersInjector. Since provideInstance takes its
 * providers as parameters, it can build a model with any providers and no factory. The factory
 * resolves nothing until get, and it keeps no built instance.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegisterModel, then sets Gson and Application through the members
 * injector.
 */
public final class RegisterModelFactory implements Factory<RegisterModel>
{
    /**
     * Resolved lazily: the repository manager is requested only when provideInstance runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public RegisterModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                               Provider<Gson> gsonProvider,
                               Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RegisterModel get() {
        // Reusing provideInstance means the factory and any direct static caller share exactly one
        // construction sequence.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Fields are set after construction, so the RegisterModel constructor must not read mGson or
     * mApplication. Each provider is asked once.
     */
    public static RegisterModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        RegisterModel instance =
                new RegisterModel(repositoryManagerProvider.get());
        // The order is fixed: Gson first, then Application. If either provider throws, the
        // exception leaves this method, and the partly injected model is never returned.
        RegisterModelMembersInjector.injectGson(instance, gsonProvider.get());
        RegisterModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; building waits for get.
     */
    public static RegisterModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> gsonProvider,
                                             Provider<Application> applicationProvider) {
        // Behaves exactly like new RegisterModelFactory with the same arguments.
        return new RegisterModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
