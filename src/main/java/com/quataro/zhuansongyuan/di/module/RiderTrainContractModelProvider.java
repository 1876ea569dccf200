/*
 * Supplies RiderTrainContract.RiderTrainApi from a RiderTrainModel. provide() forwards the stored
 * module and provider to provideFromProvider, which takes one model from the provider.
 * provideFromModel then asks RiderTrainModule.bindModel for the API and checks it with
 * Preconditions.checkNotNull. Because Factory is implemented without a type argument, get()
 * returns Object and only delegates to provide(). The constructor and create just store
 * references, so all provider and module calls happen at request time.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import com.quataro.zhuansongyuan.mvp.model.RiderTrainModel;
import javax.inject.Provider;

/**
 * Supplies RiderTrainApi; each provide() asks modelProvider for a RiderTrainModel and passes it
 * through the module.
 */
public final class RiderTrainContractModelProvider implements Factory {
    /**
     * Reused for every request; bindModel on it runs once per provide().
     */
    private final RiderTrainModule module;

    /**
     * The factory's only source of RiderTrainModel instances; it is asked again on each request.
     */
    private final Provider<RiderTrainModel> modelProvider;

    public RiderTrainContractModelProvider(
        RiderTrainModule module, Provider<RiderTrainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Callers that need the typed API use this, while get() returns the same object as Object.
     */
    public RiderTrainContract.RiderTrainApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    /**
     * No caching: two calls here mean two modelProvider.get() calls.
     */
    public static RiderTrainContract.RiderTrainApi provideFromProvider(
        RiderTrainModule module, Provider<RiderTrainModel> modelProvider) {
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Equivalent to the constructor; a null argument fails at the first provide(), not here.
     */
    public static RiderTrainContractModelProvider create(
        RiderTrainModule module, Provider<RiderTrainModel> modelProvider) {
        return new RiderTrainContractModelProvider(module, modelProvider);
    }

    public static RiderTrainContract.RiderTrainApi provideFromModel(
        RiderTrainModule module, RiderTrainModel model) {
        // bindModel is a plain upcast, so checkNotNull receives the model itself.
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
