package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import com.quataro.zhuansongyuan.mvp.model.ResetPayPwdModel;
import javax.inject.Provider;

/**
 * Supplies BindApi from a ResetPayPwdModel that modelProvider yields on each request; nothing here
 * keeps the result.
 */
public final class ResetPayPwdPresenterProvider implements Factory {
    private final ResetPayPwdModule module;

    private final Provider<ResetPayPwdModel> modelProvider;

    public ResetPayPwdPresenterProvider(
            ResetPayPwdModule module, Provider<ResetPayPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BindContract.BindApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static BindContract.BindApi provideFromProvider(
            ResetPayPwdModule module, Provider<ResetPayPwdModel> modelProvider) {
        return provideFromModel(module, modelProvider.get());
    }

    public static ResetPayPwdPresenterProvider create(
            ResetPayPwdModule module, Provider<ResetPayPwdModel> modelProvider) {
        return new ResetPayPwdPresenterProvider(module, modelProvider);
    }

    public static BindContract.BindApi provideFromModel(
            ResetPayPwdModule module, ResetPayPwdModel model) {
        // bindModel returns its argument, so e.a receives the ResetPayPwdModel itself.
        return Preconditions.checkNotNull(
                module.bindModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same value as provide(), typed as Object; callers must cast.
     */
    @Override
    public Object get() {
        return provide();
    }
}
