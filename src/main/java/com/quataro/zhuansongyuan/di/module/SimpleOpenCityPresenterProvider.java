package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import com.quataro.zhuansongyuan.mvp.model.SimpleOpenCityModel;
import javax.a.a_2;

/**
 * Supplies OpenCityApi from a SimpleOpenCityModel taken from modelProvider; nothing is cached
 * here.
 */
public final class SimpleOpenCityPresenterProvider implements b_2 {
    private final SimpleOpenCityModule module;

    private final a_2<SimpleOpenCityModel> modelProvider;

    public SimpleOpenCityPresenterProvider(
        SimpleOpenCityModule module, a_2<SimpleOpenCityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public OpenCityContract.OpenCityApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    /**
     * Each call invokes modelProvider.b() once; whether instances repeat is up to modelProvider.
     */
    public static OpenCityContract.OpenCityApi provideFromProvider(
        SimpleOpenCityModule module, a_2<SimpleOpenCityModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static SimpleOpenCityPresenterProvider create(
        SimpleOpenCityModule module, a_2<SimpleOpenCityModel> modelProvider) {
        return new SimpleOpenCityPresenterProvider(module, modelProvider);
    }

    public static OpenCityContract.OpenCityApi provideFromModel(
        SimpleOpenCityModule module, SimpleOpenCityModel model) {
        return e.a(
            module.bindModel(model),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same value as provide(), typed as Object; callers must cast.
     */
    @Override
    public Object b() {
        return provide();
    }
}
