/*
 * Keeps the view passed to its constructor for providers to read through getView, and bindModel
 * widens an ApplyRiderModel to the AuthContract Model type.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.AuthContract;
import com.quataro.zhuansongyuan.mvp.model.ApplyRiderModel;

public class ApplyRiderModule {

    /**
     * 申请骑手界面
     */
    private AuthContract.View2 view;

    public ApplyRiderModule(AuthContract.View2 view) {
        this.view = view;
    }

    AuthContract.View2 getView() {
        return view;
    }

    AuthContract.Model bindModel(ApplyRiderModel model) {
        return model;
    }
}
