/*
 * Holds the view given at construction and binds ForgetLoginPwdModel as the
 * SmsImgCodeRetryContract.Model, so the injector can supply both.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;
import com.quataro.zhuansongyuan.mvp.model.ForgetLoginPwdModel;

public class ForgetLoginPwdModule {

    private SmsImgCodeRetryContract.View2 view;

    public ForgetLoginPwdModule(SmsImgCodeRetryContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private so ForgetLoginPwdViewFactory in this package can read the stored view.
     */
    SmsImgCodeRetryContract.View2 getView() {
        return view;
    }

    SmsImgCodeRetryContract.Model provideModel(ForgetLoginPwdModel model) {
        return model;
    }
}
