/*
 * Keeps the view given at construction and binds ForgetPayPwdModel as the
 * SmsImgCodeResendContract.Model, so the injector can supply both.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;
import com.quataro.zhuansongyuan.mvp.model.ForgetPayPwdModel;

public class ForgetPayPwdModule {

    private SmsImgCodeResendContract.View2 view;

    public ForgetPayPwdModule(SmsImgCodeResendContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private so ForgetPayPwdViewFactory in this package can read the stored view.
     */
    SmsImgCodeResendContract.View2 getView() {
        return view;
    }

    SmsImgCodeResendContract.Model provideModel(ForgetPayPwdModel model) {
        return model;
    }
}
