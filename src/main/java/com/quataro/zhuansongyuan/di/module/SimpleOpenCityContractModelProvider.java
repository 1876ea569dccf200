/*
 * Exposes a SimpleOpenCityModel as OpenCityContract.OpenCityApi. provide() forwards the stored
 * module and provider to provideFromProvider, which takes one model and passes it to
 * provideFromModel. There SimpleOpenCityModule.bindModel gives the API, and
 * Preconditions.checkNotNull turns a null into NullPointerException with the shown message.
 * Factory is implemented raw, so get() returns Object and only calls provide(). Nothing is
 * resolved at construction, so building the factory has no side effects on the module or provider.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import com.quataro.zhuansongyuan.mvp.model.SimpleOpenCityModel;
import javax.inject.Provider;

/**
 * Supplies OpenCityApi from a SimpleOpenCityModel taken from modelProvider; nothing is cached
 * here.
 */
public final class SimpleOpenCityContractModelProvider implements Factory {
    /**
     * The module is used on every request and never replaced.
     */
    private final SimpleOpenCityModule module;

    private final Provider<SimpleOpenCityModel> modelProvider;

    public SimpleOpenCityContractModelProvider(
        SimpleOpenCityModule module, Provider<SimpleOpenCityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The typed entry point; injection through the Factory interface reaches it via get().
     */
    public OpenCityContract.OpenCityApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    /**
     * Each call invokes modelProvider.get() once; whether instances repeat is up to modelProvider.
     */
    public static OpenCityContract.OpenCityApi provideFromProvider(
        SimpleOpenCityModule module, Provider<SimpleOpenCityModel> modelProvider) {
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Mirrors the constructor; null inputs are not caught here and fail later in provide().
     */
    public static SimpleOpenCityContractModelProvider create(
        SimpleOpenCityModule module, Provider<SimpleOpenCityModel> modelProvider) {
        return new SimpleOpenCityContractModelProvider(module, modelProvider);
    }

    public static OpenCityContract.OpenCityApi provideFromModel(
        SimpleOpenCityModule module, SimpleOpenCityModel model) {
        // A non-null result is returned unchanged by checkNotNull, so the caller receives exactly
        // what bindModel produced.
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
