/*
 * Exposes a SplashModel as VersionContract.VersionApi for injection. provide() hands the stored
 * module and provider to provideFromProvider, which takes one SplashModel and passes it to
 * provideFromModel. SplashModule.bindModel yields the API there, and checkNotNull rejects null
 * with NullPointerException. Factory is raw, so get() returns Object and delegates to provide().
 * The factory holds no result between requests.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import com.quataro.zhuansongyuan.mvp.model.SplashModel;
import javax.inject.Provider;

/**
 * Supplies VersionApi from a SplashModel that modelProvider yields; each provide() fetches again.
 */
public final class SplashContractModelProvider implements Factory {
    /**
     * Kept for the factory's lifetime; bindModel on it runs once per provide().
     */
    private final SplashModule module;

    private final Provider<SplashModel> modelProvider;

    public SplashContractModelProvider(
        SplashModule module, Provider<SplashModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Typed callers use this; get() returns the same object as Object.
     */
    public VersionContract.VersionApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static VersionContract.VersionApi provideFromProvider(
        SplashModule module, Provider<SplashModel> modelProvider) {
        // One modelProvider.get() per call, so repeated requests may or may not share a
        // SplashModel depending on the provider.
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Stores its arguments unchecked, so nulls surface only in provide().
     */
    public static SplashContractModelProvider create(
        SplashModule module, Provider<SplashModel> modelProvider) {
        return new SplashContractModelProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so checkNotNull receives the SplashModel itself.
     */
    public static VersionContract.VersionApi provideFromModel(
        SplashModule module, SplashModel model) {
        return Preconditions.checkNotNull(
            module.bindModel(model),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same value as provide(), typed as Object; callers must cast.
     */
    @Override
    public Object get() {
        return provide();
    }
}
