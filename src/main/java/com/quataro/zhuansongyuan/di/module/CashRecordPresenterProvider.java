package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;
import com.quataro.zhuansongyuan.mvp.model.CashRecordModel;
import javax.a.a_2;

/**
 * Supplies CashRecordContract.Model from a CashRecordModel that modelProvider yields; each
 * provide() fetches again.
 */
public final class CashRecordPresenterProvider implements b_2 {
    private final CashRecordModule module;

    private final a_2<CashRecordModel> modelProvider;

    public CashRecordPresenterProvider(
            CashRecordModule module, a_2<CashRecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CashRecordContract.Model provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static CashRecordContract.Model provideFromProvider(
            CashRecordModule module, a_2<CashRecordModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static CashRecordPresenterProvider create(
            CashRecordModule module, a_2<CashRecordModel> modelProvider) {
        return new CashRecordPresenterProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so e.a receives the CashRecordModel itself.
     */
    public static CashRecordContract.Model provideFromModel(
            CashRecordModule module, CashRecordModel model) {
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
