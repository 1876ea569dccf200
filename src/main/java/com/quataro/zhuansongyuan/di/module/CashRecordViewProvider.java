package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;

/**
 * Supplies the CashRecordContract.View2 stored in CashRecordModule, read through getView() on each
 * request.
 */
public final class CashRecordViewProvider implements b_2 {
    private final CashRecordModule module;

    public CashRecordViewProvider(CashRecordModule module) {
        this.module = module;
    }

    public CashRecordContract.View2 provide() {
        return provideDelegate(module);
    }

    public static CashRecordContract.View2 provideDelegate(
            CashRecordModule module) {
        return provideView(module);
    }

    public static CashRecordViewProvider create(CashRecordModule module) {
        return new CashRecordViewProvider(module);
    }

    public static CashRecordContract.View2 provideView(CashRecordModule module) {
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
