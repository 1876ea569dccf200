/*
 * Supplies the UserInfoView held by a SettingModule: get delegates to provide, then
 * provideDelegate, then provideView, which reads getView and rejects null via checkNotNull.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;

public final class SettingViewProvider implements Factory {
    private final SettingModule module;

    public SettingViewProvider(SettingModule module) {
        this.module = module;
    }

    public SettingContract.UserInfoView provide() {
        return provideDelegate(module);
    }

    public static SettingContract.UserInfoView provideDelegate(SettingModule module) {
        return provideView(module);
    }

    public static SettingViewProvider create(SettingModule module) {
        return new SettingViewProvider(module);
    }

    /**
     * Throws a NullPointerException with the message below when the module was constructed with a
     * null view.
     */
    public static SettingContract.UserInfoView provideView(SettingModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
