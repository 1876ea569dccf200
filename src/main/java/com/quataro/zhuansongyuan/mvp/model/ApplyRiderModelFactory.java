/*
 * Creates a new ApplyRiderModel on every get(). The repository manager goes to the constructor,
 * and then the gson and application fields are assigned directly. All three providers are asked
 * again on each call, so any sharing of Gson, Application or repository manager is up to those
 * providers. The factory keeps only the providers.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ApplyRiderModel from the repository manager and fills its Gson and Application.
 */
public final class ApplyRiderModelFactory implements Factory<ApplyRiderModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ApplyRiderModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ApplyRiderModel get() {
        // Construction comes first, so gson and application are still null while the
        // ApplyRiderModel constructor runs.
        ApplyRiderModel instance = new ApplyRiderModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Same as the public constructor; null providers are not checked and fail at the first get().
     */
    public static ApplyRiderModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ApplyRiderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
