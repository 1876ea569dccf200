/*
 * Supplies the model for the forgotten-pay-password screen: get() hands the stored module and
 * provider to provideInstance, which fetches the ForgetPayPwdModel and passes it to
 * proxyProvideModel for the module call and the null check. The static methods repeat the path
 * without an instance, and nothing is cached between calls.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;
import com.quataro.zhuansongyuan.mvp.model.ForgetPayPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SmsImgCodeResendContract.Model for a forgotten pay password. Since provideModel
 * passes its argument through, the result is the ForgetPayPwdModel from modelProvider.
 */
public final class ForgetPayPwdContractModelFactory implements Factory {

    private final ForgetPayPwdModule module;

    private final Provider<ForgetPayPwdModel> modelProvider;

    /**
     * Arguments are stored unchecked; a null module or provider fails only when get() runs.
     */
    public ForgetPayPwdContractModelFactory(ForgetPayPwdModule module, Provider<ForgetPayPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Factory is used as a raw type, so this override narrows the Object return to
     * SmsImgCodeResendContract.Model.
     */
    @Override
    public SmsImgCodeResendContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SmsImgCodeResendContract.Model provideInstance(ForgetPayPwdModule module, Provider<ForgetPayPwdModel> modelProvider) {
        // The model is fetched before the module is consulted, so a failing provider throws before
        // provideModel runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    /**
     * Equivalent to the constructor; nothing is fetched until get().
     */
    public static ForgetPayPwdContractModelFactory create(ForgetPayPwdModule module, Provider<ForgetPayPwdModel> modelProvider) {
        return new ForgetPayPwdContractModelFactory(module, modelProvider);
    }

    public static SmsImgCodeResendContract.Model proxyProvideModel(ForgetPayPwdModule instance, ForgetPayPwdModel model) {
        // Because provideModel returns its argument, this throws only when modelProvider
        // yielded null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
