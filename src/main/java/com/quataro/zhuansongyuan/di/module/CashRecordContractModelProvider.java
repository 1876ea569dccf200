/*
 * Turns the CashRecordModel from a provider into a CashRecordContract.Model through
 * CashRecordModule.bindModel. provide() and get() share one path: provideFromProvider fetches the
 * model, then provideFromModel calls the module and rejects null. The static methods let the same
 * steps run without building a factory.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;
import com.quataro.zhuansongyuan.mvp.model.CashRecordModel;
import javax.inject.Provider;

/**
 * Supplies CashRecordContract.Model from a CashRecordModel that modelProvider yields; each
 * provide() fetches again.
 */
public final class CashRecordContractModelProvider implements Factory {
    private final CashRecordModule module;

    /**
     * Not asked in the constructor; a null here shows up only as a NullPointerException on the
     * first provide().
     */
    private final Provider<CashRecordModel> modelProvider;

    public CashRecordContractModelProvider(
            CashRecordModule module, Provider<CashRecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CashRecordContract.Model provide() {
        return provideFromProvider(module, modelProvider);
    }

    /**
     * The provider is called before the module, so a provider that throws stops the call before
     * bindModel runs.
     */
    public static CashRecordContract.Model provideFromProvider(
            CashRecordModule module, Provider<CashRecordModel> modelProvider) {
        return provideFromModel(module, modelProvider.get());
    }

    /**
     * Same as calling the constructor; neither argument is checked here.
     */
    public static CashRecordContractModelProvider create(
            CashRecordModule module, Provider<CashRecordModel> modelProvider) {
        return new CashRecordContractModelProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so checkNotNull receives the CashRecordModel itself.
     */
    public static CashRecordContract.Model provideFromModel(
            CashRecordModule module, CashRecordModel model) {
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
