/*
 * Exposes a RegisterModel as a SmsTokenContract.SmsTokenApi for injection. provide() forwards the
 * stored module and provider to provideFromProvider, which takes one RegisterModel and passes it
 * to provideFromModel. There RegisterModule.bindModel gives the result, and checkNotNull rejects
 * null with NullPointerException. The raw Factory type makes get() return Object, so get() only
 * delegates to provide().
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import com.quataro.zhuansongyuan.mvp.model.RegisterModel;
import javax.inject.Provider;

/**
 * Supplies SmsTokenApi by asking modelProvider for a RegisterModel and passing it through
 * RegisterModule.bindModel; no result is kept.
 */
public final class RegisterContractModelProvider implements Factory {
    /**
     * The module is reused across every provide(); bindModel on it runs once per request.
     */
    private final RegisterModule module;

    private final Provider<RegisterModel> modelProvider;

    public RegisterContractModelProvider(RegisterModule module, Provider<RegisterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The typed way to obtain the API; get() yields the same object as Object.
     */
    public SmsTokenContract.SmsTokenApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static SmsTokenContract.SmsTokenApi provideFromProvider(
            RegisterModule module, Provider<RegisterModel> modelProvider) {
        // Calls modelProvider.get() once per call, so two provide() calls mean two get() calls on
        // the provider.
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Mirrors the constructor without checks; a null module or provider fails only when provide()
     * first runs.
     */
    public static RegisterContractModelProvider create(
            RegisterModule module, Provider<RegisterModel> modelProvider) {
        return new RegisterContractModelProvider(module, modelProvider);
    }

    /**
     * bindModel returns its argument, so checkNotNull receives the RegisterModel itself.
     */
    public static SmsTokenContract.SmsTokenApi provideFromModel(
            RegisterModule module, RegisterModel model) {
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
