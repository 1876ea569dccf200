/*
 * Hands out the RiderTrainView stored in a RiderTrainModule; every call to get or provide travels
 * through provideDelegate and then provideView, so the module's view is read and null-checked each
 * time.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;

public final class RiderTrainViewProvider implements Factory {
    private final RiderTrainModule module;

    public RiderTrainViewProvider(RiderTrainModule module) {
        this.module = module;
    }

    public RiderTrainContract.RiderTrainView provide() {
        return provideDelegate(module);
    }

    public static RiderTrainContract.RiderTrainView provideDelegate(RiderTrainModule module) {
        return provideView(module);
    }

    /**
     * A new provider is built on each call; all providers made from one module return that
     * module's view.
     */
    public static RiderTrainViewProvider create(RiderTrainModule module) {
        return new RiderTrainViewProvider(module);
    }

    /**
     * getView() returns its field unchecked, so a null view reaches checkNotNull.
     */
    public static RiderTrainContract.RiderTrainView provideView(RiderTrainModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
