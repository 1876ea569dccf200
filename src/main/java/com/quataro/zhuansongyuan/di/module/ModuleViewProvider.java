package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;

/**
 * Supplies AliPayContract.View2 from ApplyDepositModule.getView(), called anew on every request.
 */
public final class ModuleViewProvider implements b_2 {
    private final ApplyDepositModule module;

    public ModuleViewProvider(ApplyDepositModule module) {
        this.module = module;
    }

    public AliPayContract.View2 provide() {
        return provideDelegate(module);
    }

    public static AliPayContract.View2 provideDelegate(ApplyDepositModule module) {
        return provideView(module);
    }

    public static ModuleViewProvider create(ApplyDepositModule module) {
        return new ModuleViewProvider(module);
    }

    public static AliPayContract.View2 provideView(ApplyDepositModule module) {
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
