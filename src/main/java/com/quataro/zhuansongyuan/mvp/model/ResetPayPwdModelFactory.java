/*
 * Supplies new ResetPayPwdModel instances on request. The factory keeps three providers, and get
 * routes them into the static provideInstance, which constructs the model from the repository
 * manager and then fills Gson and Application through ResetPayPwdModelMembersInjector. Callers
 * that already hold providers can call provideInstance without a factory instance. No model is
 * cached, so every get builds a fresh one.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ResetPayPwdModel, then sets Gson and Application through the members
 * injector.
 */
public final class ResetPayPwdModelFactory implements Factory<ResetPayPwdModel>
{
    /**
     * Storing the provider defers resolving the repository manager until each build.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ResetPayPwdModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ResetPayPwdModel get() {
        // Forwards the factory's own providers, so get and a direct provideInstance call with the
        // same providers build identically.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Fields are set after construction, so the ResetPayPwdModel constructor must not read mGson
     * or mApplication. Each provider is asked once.
     */
    public static ResetPayPwdModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        ResetPayPwdModel instance =
                new ResetPayPwdModel(repositoryManagerProvider.get());
        // Gson is resolved and injected before the Application provider is asked. A failure at
        // this step means Application is never requested and no model escapes.
        ResetPayPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
        ResetPayPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Only wraps the three providers; building waits for get.
     */
    public static ResetPayPwdModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<Application> applicationProvider) {
        return new ResetPayPwdModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
