/*
 * Supplies the SmsTokenView stored in a RegisterModule; get, provide and provideDelegate all
 * funnel into provideView, so the null check there covers every path.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;

public final class RegisterViewProvider implements Factory {
    private final RegisterModule module;

    public RegisterViewProvider(RegisterModule module) {
        this.module = module;
    }

    public SmsTokenContract.SmsTokenView provide() {
        return provideDelegate(module);
    }

    public static SmsTokenContract.SmsTokenView provideDelegate(
            RegisterModule module) {
        return provideView(module);
    }

    public static RegisterViewProvider create(RegisterModule module) {
        return new RegisterViewProvider(module);
    }

    public static SmsTokenContract.SmsTokenView provideView(RegisterModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
