package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import com.quataro.zhuansongyuan.mvp.model.ResetPayPwdModel;
import javax.a.a_2;

/**
 * Supplies BindApi from a ResetPayPwdModel that modelProvider yields on each request; nothing here
 * keeps the result.
 */
public final class ResetPayPwdPresenterProvider implements b_2 {
    private final ResetPayPwdModule module;

    private final a_2<ResetPayPwdModel> modelProvider;

    public ResetPayPwdPresenterProvider(
            ResetPayPwdModule module, a_2<ResetPayPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BindContract.BindApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static BindContract.BindApi provideFromProvider(
            ResetPayPwdModule module, a_2<ResetPayPwdModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static ResetPayPwdPresenterProvider create(
            ResetPayPwdModule module, a_2<ResetPayPwdModel> modelProvider) {
        return new ResetPayPwdPresenterProvider(module, modelProvider);
    }

    public static BindContract.BindApi provideFromModel(
            ResetPayPwdModule module, ResetPayPwdModel model) {
        // bindModel returns its argument, so e.a receives the ResetPayPwdModel itself.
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
