/*
 * Creates a new CashRecordModel on each get(): the constructor receives the repository manager,
 * and the gson and application fields are set afterwards by direct assignment. Every call asks all
 * three providers again, so instance sharing depends on them. Only the providers are stored here,
 * and no model is kept between calls.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CashRecordModel from the repository manager and fills its Gson and Application.
 */
public final class CashRecordModelFactory implements Factory<CashRecordModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public CashRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CashRecordModel get() {
        // The constructor runs before the two assignments below, so it sees gson and application
        // as null.
        CashRecordModel instance = new CashRecordModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Mirrors the constructor without checks, so a null provider fails only when get() runs.
     */
    public static CashRecordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CashRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
