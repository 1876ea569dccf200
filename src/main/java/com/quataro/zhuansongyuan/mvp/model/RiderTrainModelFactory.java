/*
 * Builds a fresh RiderTrainModel on each get. The constructor receives the repository manager, and
 * then the mGson and mApplication fields are written directly from their providers. create and the
 * constructor only store providers, so all three dependencies are resolved per model at get time.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RiderTrainModel from the repository manager and fills its Gson and Application.
 */
public final class RiderTrainModelFactory implements Factory<RiderTrainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public RiderTrainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RiderTrainModel get() {
        // The constructor finishes before mGson and mApplication are assigned here, so it cannot
        // rely on values from this factory.
        RiderTrainModel instance = new RiderTrainModel(repositoryManagerProvider.get());
        // The providers are called once each, in order. If the Gson provider throws, the model is
        // discarded and the Application provider is skipped.
        instance.mGson = gsonProvider.get();
        instance.mApplication = applicationProvider.get();
        return instance;
    }

    public static RiderTrainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RiderTrainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
