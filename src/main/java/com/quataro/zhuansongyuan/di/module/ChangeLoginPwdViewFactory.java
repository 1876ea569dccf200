/*
 * Exposes the SmsImgCodeContract.View2 stored in a ChangeLoginPwdModule as an injectable value:
 * get calls provideInstance, which calls proxyProvideView, which reads the module's getView.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeLoginPwdViewFactory implements Factory {

    private final ChangeLoginPwdModule module;

    public ChangeLoginPwdViewFactory(ChangeLoginPwdModule module) {
        this.module = module;
    }

    @Override
    public SmsImgCodeContract.View2 get() {
        return provideInstance(module);
    }

    public static SmsImgCodeContract.View2 provideInstance(ChangeLoginPwdModule module) {
        return proxyProvideView(module);
    }

    public static ChangeLoginPwdViewFactory create(ChangeLoginPwdModule module) {
        return new ChangeLoginPwdViewFactory(module);
    }

    public static SmsImgCodeContract.View2 proxyProvideView(ChangeLoginPwdModule instance) {
        // A null view, for example from a module built with null, throws a NullPointerException
        // with this message here instead of being injected.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
