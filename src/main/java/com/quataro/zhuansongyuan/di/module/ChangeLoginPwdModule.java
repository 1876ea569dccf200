/*
 * Holds the view passed in at construction and binds ChangeLoginPwdModel as the
 * SmsImgCodeContract.Model for injection.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;
import com.quataro.zhuansongyuan.mvp.model.ChangeLoginPwdModel;

public class ChangeLoginPwdModule {

    private SmsImgCodeContract.View2 view;

    public ChangeLoginPwdModule(SmsImgCodeContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private so ChangeLoginPwdViewFactory in this package can read the stored view.
     */
    SmsImgCodeContract.View2 getView() {
        return view;
    }

    SmsImgCodeContract.Model provideModel(ChangeLoginPwdModel model) {
        return model;
    }
}
