/*
 * Builds the OrderUploadContract.Model binding from an OrderProcessingModel. provide() passes the
 * stored module and provider to provideFromProvider, which takes one model and hands it to
 * provideFromModel. There OrderProcessingModule.provideModel produces the result, and checkNotNull
 * throws NullPointerException if it is null. Factory is implemented without a type argument, so
 * the overriding get() returns Object and delegates to provide(); typed callers should use
 * provide() directly.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import com.quataro.zhuansongyuan.mvp.model.OrderProcessingModel;
import javax.inject.Provider;

/**
 * Supplies the OrderUploadContract.Model; it holds no instance itself, so every provide() builds
 * through the module again.
 */
public final class OrderProcessingContractModelProvider implements Factory {
    /**
     * Kept for the factory's lifetime; provideModel on it is called once per provide().
     */
    private final OrderProcessingModule module;

    private final Provider<OrderProcessingModel> modelProvider;

    public OrderProcessingContractModelProvider(
            OrderProcessingModule module, Provider<OrderProcessingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * provide() is the typed entry point, and get() only re-exposes its result as Object.
     */
    public OrderUploadContract.Model provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static OrderUploadContract.Model provideFromProvider(
            OrderProcessingModule module, Provider<OrderProcessingModel> modelProvider) {
        // modelProvider.get() is called once per request, so any reuse of the model depends on
        // modelProvider alone.
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * A static counterpart to the constructor; neither argument is checked, so nulls surface in
     * provide().
     */
    public static OrderProcessingContractModelProvider create(
            OrderProcessingModule module, Provider<OrderProcessingModel> modelProvider) {
        return new OrderProcessingContractModelProvider(module, modelProvider);
    }

    public static OrderUploadContract.Model provideFromModel(
            OrderProcessingModule module, OrderProcessingModel model) {
        // checkNotNull returns its first argument unchanged when it is non-null, so callers get
        // exactly what provideModel produced.
        return Preconditions.checkNotNull(
                module.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the same value as provide(), typed as Object, so callers must cast.
     */
    @Override
    public Object get() {
        return provide();
    }
}
