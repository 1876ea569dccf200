package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;

/**
 * Supplies the view from module.getView() on every request; nothing is cached here.
 */
public final class OrderProcessingViewProvider implements b_2 {
    private final OrderProcessingModule module;

    public OrderProcessingViewProvider(OrderProcessingModule module) {
        this.module = module;
    }

    public OrderUploadContract.View2 provide() {
        return provideDelegate(module);
    }

    /**
     * provideDelegate and provideView give the same result; both end at module.getView().
     */
    public static OrderUploadContract.View2 provideDelegate(OrderProcessingModule module) {
        return provideView(module);
    }

    public static OrderProcessingViewProvider create(OrderProcessingModule module) {
        return new OrderProcessingViewProvider(module);
    }

    public static OrderUploadContract.View2 provideView(OrderProcessingModule module) {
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
