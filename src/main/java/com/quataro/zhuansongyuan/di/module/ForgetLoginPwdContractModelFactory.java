/*
 * Supplies the model for the forgotten-login-password screen: get() hands the stored module and
 * provider to provideInstance, which fetches the ForgetLoginPwdModel and passes it to
 * proxyProvideModel for the module call and the null check. The static methods repeat the path
 * without an instance, and nothing is cached between calls.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;
import com.quataro.zhuansongyuan.mvp.model.ForgetLoginPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SmsImgCodeRetryContract.Model for a forgotten login password. Since
 * provideModel passes its argument through, the result is the ForgetLoginPwdModel from
 * modelProvider.
 */
public final class ForgetLoginPwdContractModelFactory implements Factory {

    private final ForgetLoginPwdModule module;

    private final Provider<ForgetLoginPwdModel> modelProvider;

    /**
     * Arguments are stored unchecked; a null module or provider fails only when get() runs.
     */
    public ForgetLoginPwdContractModelFactory(ForgetLoginPwdModule module, Provider<ForgetLoginPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Factory is used as a raw type, so this override narrows the Object return to
     * SmsImgCodeRetryContract.Model.
     */
    @Override
    public SmsImgCodeRetryContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SmsImgCodeRetryContract.Model provideInstance(ForgetLoginPwdModule module, Provider<ForgetLoginPwdModel> modelProvider) {
        // The model is fetched before the module is consulted, so a failing provider throws before
        // provideModel runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    /**
     * Equivalent to the constructor; nothing is fetched until get().
     */
    public static ForgetLoginPwdContractModelFactory create(ForgetLoginPwdModule module, Provider<ForgetLoginPwdModel> modelProvider) {
        return new ForgetLoginPwdContractModelFactory(module, modelProvider);
    }

    public static SmsImgCodeRetryContract.Model proxyProvideModel(ForgetLoginPwdModule instance, ForgetLoginPwdModel model) {
        // Because provideModel returns its argument, this throws only when modelProvider
        // yielded null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
