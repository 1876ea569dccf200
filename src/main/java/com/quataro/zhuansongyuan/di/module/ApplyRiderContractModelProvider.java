/*
 * Turns the ApplyRiderModel from a provider into an AuthContract.Model through
 * ApplyRiderModule.bindModel. provide() and get() both go through provideFromProvider, which
 * fetches the model and passes it to provideFromModel for the module call and the null check. The
 * static methods run the same path without an instance. DaggerApplyRiderComponent wraps the result
 * of create() in DoubleCheck, so there the model is built once.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;
import com.quataro.zhuansongyuan.mvp.model.ApplyRiderModel;
import javax.inject.Provider;

/**
 * Supplies AuthContract.Model from an ApplyRiderModel that modelProvider yields; nothing is cached
 * here.
 */
public final class ApplyRiderContractModelProvider implements Factory {
    private final ApplyRiderModule module;

    /**
     * Asked on every provide(); a null provider fails with NullPointerException there, not in the
     * constructor.
     */
    private final Provider<ApplyRiderModel> modelProvider;

    public ApplyRiderContractModelProvider(
            ApplyRiderModule module, Provider<ApplyRiderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public AuthContract.Model provide() {
        return provideFromProvider(module, modelProvider);
    }

    /**
     * The model is fetched before bindModel runs, so an exception from the provider surfaces
     * before the module is touched.
     */
    public static AuthContract.Model provideFromProvider(
            ApplyRiderModule module, Provider<ApplyRiderModel> modelProvider) {
        return provideFromModel(module, modelProvider.get());
    }

    public static ApplyRiderContractModelProvider create(
            ApplyRiderModule module, Provider<ApplyRiderModel> modelProvider) {
        return new ApplyRiderContractModelProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so checkNotNull receives the ApplyRiderModel itself.
     */
    public static AuthContract.Model provideFromModel(
            ApplyRiderModule module, ApplyRiderModel model) {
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
