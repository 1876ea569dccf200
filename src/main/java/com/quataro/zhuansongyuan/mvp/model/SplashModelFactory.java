/*
 * Creates a new SplashModel each time get is called. The model is constructed with the repository
 * manager, and then its mGson and mApplication fields are set from the stored providers. The
 * factory resolves nothing at creation and keeps no model between calls.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SplashModel from the repository manager and fills its injected Gson and Application.
 */
public final class SplashModelFactory implements Factory<SplashModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public SplashModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SplashModel get() {
        // The SplashModel constructor sees mGson and mApplication before this factory assigns
        // them, so it must not depend on them.
        SplashModel instance = new SplashModel(repositoryManagerProvider.get());
        // Gson is fetched before Application. If that provider throws, the Application provider is
        // never called and get returns nothing.
        instance.mGson = gsonProvider.get();
        instance.mApplication = applicationProvider.get();
        return instance;
    }

    public static SplashModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
