package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite the Module name, this is a factory: it builds ResetPayPwdModel, then sets Gson and
 * Application through the members injector.
 */
public final class ResetPayPwdModelModule implements Factory<ResetPayPwdModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ResetPayPwdModelModule(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ResetPayPwdModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Fields are set after construction, so the ResetPayPwdModel constructor must not read mGson
     * or mApplication. Each provider is asked once.
     */
    public static ResetPayPwdModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        ResetPayPwdModel instance =
                new ResetPayPwdModel(repositoryManagerProvider.get());
        ResetPayPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
        ResetPayPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Only wraps the three providers; building waits for get.
     */
    public static ResetPayPwdModelModule create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<Application> applicationProvider) {
        return new ResetPayPwdModelModule(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
