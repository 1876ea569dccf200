/*
 * Retains the BindView2 view given at construction for getView, and bindModel exposes a
 * ResetPayPwdModel as the BindApi contract type.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import com.quataro.zhuansongyuan.mvp.model.ResetPayPwdModel;

public class ResetPayPwdModule {

    /**
     * 重设支付密码界面
     */
    private BindContract.BindView2 view;

    public ResetPayPwdModule(BindContract.BindView2 view) {
        this.view = view;
    }

    BindContract.BindView2 getView() {
        return view;
    }

    BindContract.BindApi bindModel(ResetPayPwdModel model) {
        return model;
    }
}
