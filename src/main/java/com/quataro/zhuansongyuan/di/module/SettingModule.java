package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract2;
import com.quataro.zhuansongyuan.mvp.model.SettingModel;

public class SettingModule {

    /**
     * 设置界面
     */
    private UserInfoContract2.UserInfoView view;


    public SettingModule(UserInfoContract2.UserInfoView view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view as is; null is not rejected.
     */
    UserInfoContract2.UserInfoView getView() {
        return view;
    }

    /**
     * Same SettingModel instance, typed as UserInfoApi.
     */
    UserInfoContract2.UserInfoApi bindModel(SettingModel model) {
        return model;
    }
}
