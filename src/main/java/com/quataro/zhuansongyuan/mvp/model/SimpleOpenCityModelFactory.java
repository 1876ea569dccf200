/*
 * Returns a new SimpleOpenCityModel on every get. It constructs the model from the repository
 * manager and then writes mGson and mApplication from their providers. The three providers are
 * stored untouched until then, so a missing or failing dependency appears only when a model is
 * first requested.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SimpleOpenCityModel from the repository manager and fills its Gson and Application.
 */
public final class SimpleOpenCityModelFactory implements Factory<SimpleOpenCityModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public SimpleOpenCityModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SimpleOpenCityModel get() {
        // Because the fields are filled after construction, the constructor runs before this
        // factory has set mGson and mApplication.
        SimpleOpenCityModel instance = new SimpleOpenCityModel(repositoryManagerProvider.get());
        // Each provider is asked once per get in this order. A throw from the Gson provider means
        // mApplication is never assigned and the model is lost.
        instance.mGson = gsonProvider.get();
        instance.mApplication = applicationProvider.get();
        return instance;
    }

    public static SimpleOpenCityModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SimpleOpenCityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
