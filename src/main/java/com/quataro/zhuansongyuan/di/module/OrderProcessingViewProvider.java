/*
 * Returns the OrderUploadContract view held by an OrderProcessingModule: get and provide call
 * provideDelegate, which calls provideView, which reads module.getView on each request.
 */
package com.quataro.zhuansongyuan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;

public final class OrderProcessingViewProvider implements Factory {
    private final OrderProcessingModule module;

    public OrderProcessingViewProvider(OrderProcessingModule module) {
        this.module = module;
    }

    public OrderUploadContract.View2 provide() {
        return provideDelegate(module);
    }

    public static OrderUploadContract.View2 provideDelegate(OrderProcessingModule module) {
        return provideView(module);
    }

    /**
     * A static factory that does the same as calling the constructor.
     */
    public static OrderProcessingViewProvider create(OrderProcessingModule module) {
        return new OrderProcessingViewProvider(module);
    }

    public static OrderUploadContract.View2 provideView(OrderProcessingModule module) {
        // checkNotNull throws a NullPointerException carrying this message when the module yields
        // null, so callers never receive a null view.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
