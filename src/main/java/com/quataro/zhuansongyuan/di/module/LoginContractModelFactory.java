/*
 * Supplies the login model: get() passes the stored module and provider to provideInstance, which
 * fetches the LoginModel and hands it to proxyProvideModel for the module call and the null check.
 * The static methods run the same path without an instance, and each call asks the provider again.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.LoginContract;
import com.quataro.zhuansongyuan.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LoginContract.Model. Since provideModel passes its argument through, the result
 * is the LoginModel from modelProvider.
 */
public final class LoginContractModelFactory implements Factory {

    private final LoginModule module;

    private final Provider<LoginModel> modelProvider;

    /**
     * Arguments are stored unchecked; a null one fails only at get().
     */
    public LoginContractModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Factory is used as a raw type, so this override narrows the Object return to
     * LoginContract.Model.
     */
    @Override
    public LoginContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static LoginContract.Model provideInstance(LoginModule module, Provider<LoginModel> modelProvider) {
        // The model is fetched first, so a failing provider throws before provideModel runs.
        return proxyProvideModel(module, modelProvider.get());
    }

    /**
     * Equivalent to the constructor.
     */
    public static LoginContractModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
        return new LoginContractModelFactory(module, modelProvider);
    }

    public static LoginContract.Model proxyProvideModel(LoginModule instance, LoginModel model) {
        // Because provideModel returns its argument, this throws only when modelProvider
        // yielded null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
