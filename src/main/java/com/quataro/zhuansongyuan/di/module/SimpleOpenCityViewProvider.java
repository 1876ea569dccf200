/*
 * Provides the OpenCityView stored in a SimpleOpenCityModule; get and provide both reach
 * provideView through provideDelegate, and the static forms let callers read the view from a
 * module without building a provider.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;

public final class SimpleOpenCityViewProvider implements Factory {
    private final SimpleOpenCityModule module;

    public SimpleOpenCityViewProvider(SimpleOpenCityModule module) {
        this.module = module;
    }

    public OpenCityContract.OpenCityView provide() {
        return provideDelegate(module);
    }

    public static OpenCityContract.OpenCityView provideDelegate(SimpleOpenCityModule module) {
        return provideView(module);
    }

    public static SimpleOpenCityViewProvider create(SimpleOpenCityModule module) {
        return new SimpleOpenCityViewProvider(module);
    }

    /**
     * A null view from the module is passed to checkNotNull unchanged.
     */
    public static OpenCityContract.OpenCityView provideView(SimpleOpenCityModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
