/*
 * Stores the UserInfoView passed in at construction so a provider can return it, and bindModel
 * presents a SettingModel as the UserInfoApi contract.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SettingContract;
import com.quataro.zhuansongyuan.mvp.model.SettingModel;

public class SettingModule {

    /**
     * 设置界面
     */
    private SettingContract.UserInfoView view;


    public SettingModule(SettingContract.UserInfoView view) {
        this.view = view;
    }

    SettingContract.UserInfoView getView() {
        return view;
    }

    SettingContract.UserInfoApi bindModel(SettingModel model) {
        return model;
    }
}
