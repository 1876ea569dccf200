/*
 * Builds ApplyDepositModel objects for Dagger. The three providers are stored at construction, and
 * each get() call passes them to provideInstance. provideInstance creates a new model from the
 * repository manager and then hands it the Gson and the Application through the members injector.
 * Nothing is cached, so every get() yields a separate model. The injected fields are set only
 * after the constructor returns, so the constructor cannot rely on them.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyDepositModelFactory implements Factory<ApplyDepositModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ApplyDepositModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                    Provider<Gson> gsonProvider,
                                    Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Delegates to provideInstance with the stored providers, so each call builds a new model.
     */
    @Override
    public ApplyDepositModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static ApplyDepositModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Constructor injection has to come first, because the field setters below need the
        // finished instance to write into.
        ApplyDepositModel instance =
                new ApplyDepositModel(repositoryManagerProvider.get());
        ApplyDepositModelMembersInjector.injectGson(instance, gsonProvider.get());
        ApplyDepositModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static entry point that only wraps the providers. No provider is called here, so
     * dependencies are resolved later, at get() time.
     */
    public static ApplyDepositModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                  Provider<Gson> gsonProvider,
                                                  Provider<Application> applicationProvider) {
        return new ApplyDepositModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
