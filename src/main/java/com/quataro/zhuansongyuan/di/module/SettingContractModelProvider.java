/*
 * Exposes a SettingModel as SettingContract.UserInfoApi for injection. provide() passes the stored
 * module and provider to provideFromProvider, which takes one SettingModel and hands it to
 * provideFromModel. SettingModule.bindModel produces the API there, and checkNotNull throws
 * NullPointerException if it is null. Factory is raw, so the overriding get() returns Object and
 * delegates to provide(). The factory keeps only the module and the provider.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;
import com.quataro.zhuansongyuan.mvp.model.SettingModel;
import javax.inject.Provider;

/**
 * Supplies UserInfoApi from a SettingModel obtained through modelProvider; each provide() fetches
 * again.
 */
public final class SettingContractModelProvider implements Factory {
    /**
     * Reused for each request; bindModel on it runs once per provide().
     */
    private final SettingModule module;

    private final Provider<SettingModel> modelProvider;

    public SettingContractModelProvider(
        SettingModule module, Provider<SettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * This is the typed entry point; get() returns the same object as Object.
     */
    public SettingContract.UserInfoApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static SettingContract.UserInfoApi provideFromProvider(
        SettingModule module, Provider<SettingModel> modelProvider) {
        // Each call makes exactly one modelProvider.get(), so instance reuse is decided by the
        // provider.
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Stores arguments unchecked; null module or provider surfaces as NullPointerException in
     * provide().
     */
    public static SettingContractModelProvider create(
        SettingModule module, Provider<SettingModel> modelProvider) {
        return new SettingContractModelProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so checkNotNull receives the SettingModel itself.
     */
    public static SettingContract.UserInfoApi provideFromModel(
        SettingModule module, SettingModel model) {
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
