/*
 * Exposes a ResetPayPwdModel as a BindContract.BindApi. provide() hands the stored module and
 * provider to provideFromProvider, which pulls one model and passes it to provideFromModel. That
 * method calls ResetPayPwdModule.bindModel and passes the result through checkNotNull, which
 * throws NullPointerException on null. Factory is raw here, so get() returns Object and simply
 * calls provide().
 */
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
public final class ResetPayPwdContractModelProvider implements Factory {
    /**
     * Held for the factory's lifetime; bindModel on it runs once per provide().
     */
    private final ResetPayPwdModule module;

    private final Provider<ResetPayPwdModel> modelProvider;

    public ResetPayPwdContractModelProvider(
            ResetPayPwdModule module, Provider<ResetPayPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * This is the typed entry point for callers that know the factory class; injection through
     * Factory goes via get().
     */
    public BindContract.BindApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static BindContract.BindApi provideFromProvider(
            ResetPayPwdModule module, Provider<ResetPayPwdModel> modelProvider) {
        // One modelProvider.get() per request, so reuse of a ResetPayPwdModel depends only on that
        // provider.
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Stores its arguments unchecked, just like the constructor, so null inputs fail inside
     * provide().
     */
    public static ResetPayPwdContractModelProvider create(
            ResetPayPwdModule module, Provider<ResetPayPwdModel> modelProvider) {
        return new ResetPayPwdContractModelProvider(module, modelProvider);
    }

    public static BindContract.BindApi provideFromModel(
            ResetPayPwdModule module, ResetPayPwdModel model) {
        // bindModel returns its argument, so checkNotNull receives the ResetPayPwdModel itself.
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
