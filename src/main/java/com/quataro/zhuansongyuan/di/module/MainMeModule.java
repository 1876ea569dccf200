/*
 * Keeps the MainMeContract.View2 passed to its constructor and returns it from getView;
 * provideModel returns its MainMeModel argument unchanged as MainMeContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;
import com.quataro.zhuansongyuan.mvp.model.MainMeModel;

public class MainMeModule {

    private MainMeContract.View2 view;

    public MainMeModule(MainMeContract.View2 view) {
        this.view = view;
    }

    MainMeContract.View2 getView(){
        return view;
    }

    MainMeContract.Model provideModel(MainMeModel model){
        return model;
    }
}
