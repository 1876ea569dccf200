/*
 * Provides the BindView2 held by a ResetPayPwdModule: instance calls go from get to provide to
 * provideDelegate to provideView, and the static methods let the same view be read from a module
 * without creating a provider.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;

public final class ResetPayPwdViewProvider implements Factory {
    private final ResetPayPwdModule module;

    public ResetPayPwdViewProvider(ResetPayPwdModule module) {
        this.module = module;
    }

    public BindContract.BindView2 provide() {
        return provideDelegate(module);
    }

    public static BindContract.BindView2 provideDelegate(
            ResetPayPwdModule module) {
        return provideView(module);
    }

    /**
     * create neither copies nor checks the module; a null module only fails later, when
     * provideView calls getView on it.
     */
    public static ResetPayPwdViewProvider create(ResetPayPwdModule module) {
        return new ResetPayPwdViewProvider(module);
    }

    /**
     * A null view is not replaced here; it goes to checkNotNull with the null message.
     */
    public static BindContract.BindView2 provideView(ResetPayPwdModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
