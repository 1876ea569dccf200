/*
 * Produces the AliPayContract.View2 held by ApplyDepositModule through a chain of pass-through
 * calls: get() calls provide(), then provideDelegate(), then provideView(), which reads
 * module.getView() and rejects null.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;

/**
 * Supplies AliPayContract.View2 from ApplyDepositModule.getView(), called anew on every request.
 */
public final class ApplyDepositViewFactory implements Factory {
    private final ApplyDepositModule module;

    public ApplyDepositViewFactory(ApplyDepositModule module) {
        this.module = module;
    }

    public AliPayContract.View2 provide() {
        return provideDelegate(module);
    }

    /**
     * Adds nothing beyond provideView; both reach the same null check.
     */
    public static AliPayContract.View2 provideDelegate(ApplyDepositModule module) {
        return provideView(module);
    }

    public static ApplyDepositViewFactory create(ApplyDepositModule module) {
        return new ApplyDepositViewFactory(module);
    }

    /**
     * A null from getView() throws NullPointerException with this message, so provide() never
     * returns null.
     */
    public static AliPayContract.View2 provideView(ApplyDepositModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same value as provide(), typed as Object; callers must cast.
     */
    @Override
    public Object get() {
        return provide();
    }
}
