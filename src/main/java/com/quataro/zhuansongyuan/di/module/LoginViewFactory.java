/*
 * Supplies the LoginContract.View2 stored in a LoginModule to the injector: get calls
 * provideInstance, then proxyProvideView, which reads the module's getView.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory {

    private final LoginModule module;

    public LoginViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.View2 get() {
        return provideInstance(module);
    }

    public static LoginContract.View2 provideInstance(LoginModule module) {
        return proxyProvideView(module);
    }

    public static LoginViewFactory create(LoginModule module) {
        return new LoginViewFactory(module);
    }

    public static LoginContract.View2 proxyProvideView(LoginModule instance) {
        // A null view throws a NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
