/*
 * Each call to get builds a fresh MainHomeModel from the repository manager the stored provider
 * returns. Nothing is cached here, so repeated calls give separate model objects. create only
 * wraps the provider and builds nothing until get runs.
 */
package com.quataro.zhuansongyuan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainHomeModel from the repository manager.
 */
public final class MainHomeModelFactory implements Factory<MainHomeModel> {
    /**
     * The provider is held unresolved, so the repository manager is fetched only when a model is
     * built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MainHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MainHomeModel get() {
        return new MainHomeModel(repositoryManagerProvider.get());
    }

    public static MainHomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MainHomeModelFactory(repositoryManagerProvider);
    }
}
