/*
 * Exposes the SmsImgCodeResendContract.View2 kept by a ForgetPayPwdModule to the injector: get
 * runs through provideInstance and proxyProvideView down to the module's getView.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPayPwdViewFactory implements Factory {

    private final ForgetPayPwdModule module;

    public ForgetPayPwdViewFactory(ForgetPayPwdModule module) {
        this.module = module;
    }

    @Override
    public SmsImgCodeResendContract.View2 get() {
        return provideInstance(module);
    }

    public static SmsImgCodeResendContract.View2 provideInstance(ForgetPayPwdModule module) {
        return proxyProvideView(module);
    }

    public static ForgetPayPwdViewFactory create(ForgetPayPwdModule module) {
        return new ForgetPayPwdViewFactory(module);
    }

    public static SmsImgCodeResendContract.View2 proxyProvideView(ForgetPayPwdModule instance) {
        // A null view fails here with a NullPointerException carrying this message; no result is
        // cached between calls.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
