package com.quataro.zhuansongyuan.di.module;

import a.a.b_2;
import a.a.e;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import com.quataro.zhuansongyuan.mvp.model.RegisterModel;
import javax.a.a_2;

/**
 * Supplies SmsTokenApi by asking modelProvider for a RegisterModel and passing it through
 * RegisterModule.bindModel; no result is kept.
 */
public final class RegisterPresenterProvider implements b_2 {
    private final RegisterModule module;

    private final a_2<RegisterModel> modelProvider;

    public RegisterPresenterProvider(RegisterModule module, a_2<RegisterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public SmsTokenContract.SmsTokenApi provide() {
        return provideFromProvider(module, modelProvider);
    }

    public static SmsTokenContract.SmsTokenApi provideFromProvider(
            RegisterModule module, a_2<RegisterModel> modelProvider) {
        return provideFromModel(module, modelProvider.b());
    }

    public static RegisterPresenterProvider create(
            RegisterModule module, a_2<RegisterModel> modelProvider) {
        return new RegisterPresenterProvider(module, modelProvider);
    }

    /**
     * bindModel returns its argument, so e.a receives the RegisterModel itself.
     */
    public static SmsTokenContract.SmsTokenApi provideFromModel(
            RegisterModule module, RegisterModel model) {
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
