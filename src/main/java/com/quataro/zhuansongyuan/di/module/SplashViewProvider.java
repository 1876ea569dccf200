/*
 * Hands out the VersionView stored in a SplashModule: get, provide and provideDelegate each pass
 * control down to provideView, which fetches the view from the module and null-checks it.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;

public final class SplashViewProvider implements Factory {
    private final SplashModule module;

    /**
     * The module is the provider's only state; no view is cached here, so each get asks the module
     * again.
     */
    public SplashViewProvider(SplashModule module) {
        this.module = module;
    }

    public VersionContract.VersionView provide() {
        return provideDelegate(module);
    }

    public static VersionContract.VersionView provideDelegate(SplashModule module) {
        return provideView(module);
    }

    public static SplashViewProvider create(SplashModule module) {
        return new SplashViewProvider(module);
    }

    public static VersionContract.VersionView provideView(SplashModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
