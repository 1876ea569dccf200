/*
 * Each get call wraps the current repository manager from the stored provider in a new MainModel.
 * The factory keeps no instance between calls. create exists so callers can build the factory
 * without naming the constructor.
 */
package com.quataro.zhuansongyuan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainModel from the repository manager.
 */
public final class MainModelFactory implements Factory<MainModel> {
    /**
     * The repository manager is resolved from this provider at every get, not when the factory is
     * created.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MainModel get() {
        return new MainModel(repositoryManagerProvider.get());
    }

    public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MainModelFactory(repositoryManagerProvider);
    }
}
