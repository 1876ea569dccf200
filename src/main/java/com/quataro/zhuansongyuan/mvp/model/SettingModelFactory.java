/*
 * Constructs a new SettingModel per get from the current repository manager, then assigns its
 * mGson and mApplication fields from the stored providers. Creating the factory only records the
 * providers, so nothing is resolved until a model is actually requested.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SettingModel from the repository manager and fills its Gson and Application.
 */
public final class SettingModelFactory implements Factory<SettingModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public SettingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                               Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SettingModel get() {
        // Assignment follows construction, so this factory has not yet set mGson and mApplication
        // while the SettingModel constructor runs.
        SettingModel instance = new SettingModel(repositoryManagerProvider.get());
        // The providers are asked in order, Gson and then Application. An exception from either
        // leaves get without returning a model.
        instance.mGson = gsonProvider.get();
        instance.mApplication = applicationProvider.get();
        return instance;
    }

    public static SettingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
