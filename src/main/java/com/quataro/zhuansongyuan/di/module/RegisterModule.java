/*
 * Carries the SmsTokenView passed to its constructor so a provider can read it via getView, while
 * bindModel returns a RegisterModel typed as the SmsTokenApi contract.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import com.quataro.zhuansongyuan.mvp.model.RegisterModel;

public class RegisterModule {

    /**
     * 注册界面
     */
    private SmsTokenContract.SmsTokenView view;

    public RegisterModule(SmsTokenContract.SmsTokenView view) {
        this.view = view;
    }

    SmsTokenContract.SmsTokenView getView() {
        return view;
    }

    SmsTokenContract.SmsTokenApi bindModel(RegisterModel model) {
        return model;
    }
}
