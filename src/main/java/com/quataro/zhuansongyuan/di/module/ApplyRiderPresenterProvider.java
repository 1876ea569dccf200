package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;
import com.quataro.zhuansongyuan.mvp.model.ApplyRiderModel;
import javax.a.a_2;

/**
 * Supplies AuthContract.Model from an ApplyRiderModel that modelProvider yields; nothing is cached
 * here.
 */
public final class ApplyRiderPresenterProvider implements b_2 {
    private final ApplyRiderModule module;

    private final a_2<ApplyRiderModel> modelProvider;

    public ApplyRiderPresenterProvider(
            ApplyRiderModule module, a_2<ApplyRiderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public AuthContract.Model provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static AuthContract.Model provideFromProvider(
            ApplyRiderModule module, a_2<ApplyRiderModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static ApplyRiderPresenterProvider create(
            ApplyRiderModule module, a_2<ApplyRiderModel> modelProvider) {
        return new ApplyRiderPresenterProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so e.a receives the ApplyRiderModel itself.
     */
    public static AuthContract.Model provideFromModel(
            ApplyRiderModule module, ApplyRiderModel model) {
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
