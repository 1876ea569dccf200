/*
 * Hands out the view stored in an ApplyRiderModule: get and provide go through provideDelegate to
 * provideView, which reads module.getView and passes the result through checkNotNull.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;

public final class ApplyRiderViewProvider implements Factory {
    private final ApplyRiderModule module;

    public ApplyRiderViewProvider(ApplyRiderModule module) {
        this.module = module;
    }

    public AuthContract.View2 provide() {
        return provideDelegate(module);
    }

    public static AuthContract.View2 provideDelegate(ApplyRiderModule module) {
        return provideView(module);
    }

    public static ApplyRiderViewProvider create(ApplyRiderModule module) {
        return new ApplyRiderViewProvider(module);
    }

    public static AuthContract.View2 provideView(ApplyRiderModule module) {
        // A null view makes checkNotNull throw a NullPointerException with this message instead of
        // returning null to the caller.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
