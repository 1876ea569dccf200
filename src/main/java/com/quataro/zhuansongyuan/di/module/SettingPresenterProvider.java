package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract2;
import com.quataro.zhuansongyuan.mvp.model.SettingModel;
import javax.a.a_2;

/**
 * Supplies UserInfoApi from a SettingModel obtained through modelProvider; each provide() fetches
 * again.
 */
public final class SettingPresenterProvider implements b_2 {
    private final SettingModule module;

    private final a_2<SettingModel> modelProvider;

    public SettingPresenterProvider(
        SettingModule module, a_2<SettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public UserInfoContract2.UserInfoApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static UserInfoContract2.UserInfoApi provideFromProvider(
        SettingModule module, a_2<SettingModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static SettingPresenterProvider create(
        SettingModule module, a_2<SettingModel> modelProvider) {
        return new SettingPresenterProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so e.a receives the SettingModel itself.
     */
    public static UserInfoContract2.UserInfoApi provideFromModel(
        SettingModule module, SettingModel model) {
        return e.a(
            module.bindModel(model),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same value as provide(), typed as Object; callers must cast.
     */
    @Override
    public Object b() {
        return provide();
    }
}
