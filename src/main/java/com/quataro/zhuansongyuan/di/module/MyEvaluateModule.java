/*
 * Wraps one EvaluateContract.View2 set at construction, returned as is by getView; provideModel
 * returns the given MyEvaluateModel as EvaluateContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;
import com.quataro.zhuansongyuan.mvp.model.MyEvaluateModel;

public class MyEvaluateModule {
    private EvaluateContract.View2 view;

    public MyEvaluateModule(EvaluateContract.View2 view) {
        this.view = view;
    }
    EvaluateContract.View2 getView(){
        return view;
    }

    EvaluateContract.Model provideModel(MyEvaluateModel model){
        return model;
    }
}
