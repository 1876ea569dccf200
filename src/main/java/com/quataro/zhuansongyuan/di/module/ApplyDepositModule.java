/*
 * Holds one AliPayContract.View2 supplied at construction and hands it back unchanged through
 * getView, while provideModel returns whatever ApplyDepositModel it is given, typed as
 * AliPayContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;
import com.quataro.zhuansongyuan.mvp.model.ApplyDepositModel;

public class ApplyDepositModule {
    //构建ApplyDepositModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private AliPayContract.View2 view;

    public ApplyDepositModule(AliPayContract.View2 view) {
        this.view = view;
    }

    AliPayContract.View2 getView(){
        return view;
    }

    AliPayContract.Model provideModel(ApplyDepositModel model){
        return model;
    }
}
