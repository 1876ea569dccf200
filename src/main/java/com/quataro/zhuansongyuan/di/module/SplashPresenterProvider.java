package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import com.quataro.zhuansongyuan.mvp.model.SplashModel;
import javax.a.a_2;

/**
 * Supplies VersionApi from a SplashModel that modelProvider yields; each provide() fetches again.
 */
public final class SplashPresenterProvider implements b_2 {
    private final SplashModule module;

    private final a_2<SplashModel> modelProvider;

    public SplashPresenterProvider(
        SplashModule module, a_2<SplashModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public VersionContract.VersionApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static VersionContract.VersionApi provideFromProvider(
        SplashModule module, a_2<SplashModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static SplashPresenterProvider create(
        SplashModule module, a_2<SplashModel> modelProvider) {
        return new SplashPresenterProvider(module, modelProvider);
    }

    /**
     * bindModel is a plain upcast, so e.a receives the SplashModel itself.
     */
    public static VersionContract.VersionApi provideFromModel(
        SplashModule module, SplashModel model) {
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
