package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract2;

/**
 * Supplies the UserInfoView held by SettingModule, read through getView() on every request.
 */
public final class SettingViewProvider implements b_2 {
    private final SettingModule module;

    public SettingViewProvider(SettingModule module) {
        this.module = module;
    }

    public UserInfoContract2.UserInfoView provide() {
        return provideDelegate(module);
    }

    public static UserInfoContract2.UserInfoView provideDelegate(SettingModule module) {
        return provideView(module);
    }

    public static SettingViewProvider create(SettingModule module) {
        return new SettingViewProvider(module);
    }

    public static UserInfoContract2.UserInfoView provideView(SettingModule module) {
        return e.a(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same value as provide(), typed as Object; callers must cast.
     */
    @Override
    public Object b() {
        return provide();
    }
}
