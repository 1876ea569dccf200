/*
 * Turns the SmsImgCodeRetryContract.View2 kept by a ForgetLoginPwdModule into an injectable value:
 * get passes the stored module through provideInstance and proxyProvideView to its getView.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetLoginPwdViewFactory implements Factory {

    private final ForgetLoginPwdModule module;

    public ForgetLoginPwdViewFactory(ForgetLoginPwdModule module) {
        this.module = module;
    }

    @Override
    public SmsImgCodeRetryContract.View2 get() {
        return provideInstance(module);
    }

    public static SmsImgCodeRetryContract.View2 provideInstance(ForgetLoginPwdModule module) {
        return proxyProvideView(module);
    }

    public static ForgetLoginPwdViewFactory create(ForgetLoginPwdModule module) {
        return new ForgetLoginPwdViewFactory(module);
    }

    public static SmsImgCodeRetryContract.View2 proxyProvideView(ForgetLoginPwdModule instance) {
        // A null view throws a NullPointerException with this message; each call reads the module
        // again rather than caching the result.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
