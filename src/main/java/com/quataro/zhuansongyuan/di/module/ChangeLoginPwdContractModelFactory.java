/*
 * Supplies the model for the password-change screen: get() hands the stored module and provider to
 * provideInstance, which fetches the ChangeLoginPwdModel and passes it to proxyProvideModel for
 * the module call and the null check. The static methods repeat the path without an instance, and
 * no result is kept between calls.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;
import com.quataro.zhuansongyuan.mvp.model.ChangeLoginPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SmsImgCodeContract.Model for changing the login password. Since provideModel
 * passes its argument through, the result is the ChangeLoginPwdModel from modelProvider.
 */
public final class ChangeLoginPwdContractModelFactory implements Factory {

    private final ChangeLoginPwdModule module;

    private final Provider<ChangeLoginPwdModel> modelProvider;

    /**
     * Arguments are stored without checks; a null one fails only when get() runs.
     */
    public ChangeLoginPwdContractModelFactory(ChangeLoginPwdModule module, Provider<ChangeLoginPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Factory is used as a raw type, so this override narrows the Object return to
     * SmsImgCodeContract.Model.
     */
    @Override
    public SmsImgCodeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SmsImgCodeContract.Model provideInstance(ChangeLoginPwdModule module, Provider<ChangeLoginPwdModel> modelProvider) {
        // The model is fetched before the module is consulted, so a failing provider throws before
        // provideModel runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    /**
     * Equivalent to the constructor; nothing is fetched until get().
     */
    public static ChangeLoginPwdContractModelFactory create(ChangeLoginPwdModule module, Provider<ChangeLoginPwdModel> modelProvider) {
        return new ChangeLoginPwdContractModelFactory(module, modelProvider);
    }

    public static SmsImgCodeContract.Model proxyProvideModel(ChangeLoginPwdModule instance, ChangeLoginPwdModel model) {
        // Because provideModel returns its argument, this throws only when modelProvider
        // yielded null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
