/*
 * Creates a new MainOrderModel on each get. It passes the repository manager to the constructor
 * and then fills the gson and application fields from their providers. Because creating the
 * factory resolves nothing, a missing binding only shows up when get is first called.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainOrderModel from the repository manager and fills its Gson and Application.
 */
public final class MainOrderModelFactory implements Factory<MainOrderModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public MainOrderModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                 Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MainOrderModel get() {
        // The model exists before its gson and application fields are written, so its constructor
        // must work without them.
        MainOrderModel instance = new MainOrderModel(repositoryManagerProvider.get());
        // The providers are called one after another in this order. A failure in the Gson provider
        // means the Application provider is never asked.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static MainOrderModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                               Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MainOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
