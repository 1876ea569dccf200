/*
 * Supplies the view held by a CashRecordModule; each path (get, provide, provideDelegate) ends in
 * provideView, which reads the module's view on every call rather than caching it.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;

public final class CashRecordViewProvider implements Factory {
    private final CashRecordModule module;

    /**
     * The module is kept in a final field, so one provider always reads from the same module
     * instance.
     */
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
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
