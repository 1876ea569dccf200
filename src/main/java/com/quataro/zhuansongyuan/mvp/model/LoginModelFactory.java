/*
 * Each call to get builds a new LoginModel around whatever the stored repository-manager provider
 * returns at that moment. The factory caches nothing, so two calls give two distinct models.
 * create is the static entry point, and it does the same as calling the constructor.
 */
package com.quataro.zhuansongyuan.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginModel from the repository manager.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
    /**
     * The provider is kept rather than its value, so the repository manager is requested lazily on
     * every get.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public LoginModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public LoginModel get() {
        return new LoginModel(repositoryManagerProvider.get());
    }

    public static LoginModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new LoginModelFactory(repositoryManagerProvider);
    }
}
