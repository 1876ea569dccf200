package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import com.quataro.zhuansongyuan.mvp.model.OrderProcessingModel;
import javax.a.a_2;

/**
 * Supplies the OrderUploadContract.Model; it holds no instance itself, so every provide() builds
 * through the module again.
 */
public final class OrderProcessingPresenterProvider implements b_2 {
    private final OrderProcessingModule module;

    private final a_2<OrderProcessingModel> modelProvider;

    public OrderProcessingPresenterProvider(
            OrderProcessingModule module, a_2<OrderProcessingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public OrderUploadContract.Model provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static OrderUploadContract.Model provideFromProvider(
            OrderProcessingModule module, a_2<OrderProcessingModel> modelProvider) {
        // modelProvider.b() is called once per request, so any reuse of the model depends on
        // modelProvider alone.
        return provideFromModel(module, modelProvider.b());
    }

    public static OrderProcessingPresenterProvider create(
            OrderProcessingModule module, a_2<OrderProcessingModel> modelProvider) {
        return new OrderProcessingPresenterProvider(module, modelProvider);
    }

    public static OrderUploadContract.Model provideFromModel(
            OrderProcessingModule module, OrderProcessingModel model) {
        return e.a(
                module.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the same value as provide(), typed as Object, so callers must cast.
     */
    @Override
    public Object b() {
        return provide();
    }
}
