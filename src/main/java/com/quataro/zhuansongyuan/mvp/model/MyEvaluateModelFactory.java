/*
 * Builds MyEvaluateModel instances for Dagger. get() forwards to newModel(), which forwards to the
 * static provideModel() with the three providers stored at construction. provideModel asks each
 * provider for a value once per call and passes the repository manager to the constructor. It then
 * sets Gson and Application through MyEvaluateModelInjector, so the caller gets a model with all
 * three dependencies filled in. No instance is cached, so each get() call returns a new model.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEvaluateModelFactory implements Factory {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MyEvaluateModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return newModel();
    }

    public MyEvaluateModel newModel() {
        return provideModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The model must exist before its fields can be set, so construction comes first and the two
     * field setters follow it. Reordering these calls would not compile.
     */
    public static MyEvaluateModel provideModel(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        MyEvaluateModel model = new MyEvaluateModel(repositoryManagerProvider.get());
        MyEvaluateModelInjector.injectGson(model, gsonProvider.get());
        MyEvaluateModelInjector.injectApplication(model, applicationProvider.get());
        return model;
    }

    public static MyEvaluateModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MyEvaluateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
