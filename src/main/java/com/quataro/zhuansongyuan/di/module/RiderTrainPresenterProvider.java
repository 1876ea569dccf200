package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import com.quataro.zhuansongyuan.mvp.model.RiderTrainModel;
import javax.a.a_2;

/**
 * Supplies RiderTrainApi; each provide() asks modelProvider for a RiderTrainModel and passes it
 * through the module.
 */
public final class RiderTrainPresenterProvider implements b_2 {
    private final RiderTrainModule module;

    private final a_2<RiderTrainModel> modelProvider;

    public RiderTrainPresenterProvider(
        RiderTrainModule module, a_2<RiderTrainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public RiderTrainContract.RiderTrainApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    /**
     * No caching: two calls here mean two modelProvider.b() calls.
     */
    public static RiderTrainContract.RiderTrainApi provideFromProvider(
        RiderTrainModule module, a_2<RiderTrainModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static RiderTrainPresenterProvider create(
        RiderTrainModule module, a_2<RiderTrainModel> modelProvider) {
        return new RiderTrainPresenterProvider(module, modelProvider);
    }

    public static RiderTrainContract.RiderTrainApi provideFromModel(
        RiderTrainModule module, RiderTrainModel model) {
        // bindModel is a plain upcast, so e.a receives the model itself.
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
