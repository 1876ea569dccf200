/*
 * Carries a UserInfoContract.View2 fixed at construction and exposes it via getView, while
 * provideModel returns the same MainModel reference it receives, typed as UserInfoContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.model.MainModel;

public class MainModule {
    //构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private UserInfoContract.View2 view;

    public MainModule(UserInfoContract.View2 view) {
        this.view = view;
    }

    UserInfoContract.View2 getView(){
        return view;
    }

    UserInfoContract.Model provideModel(MainModel model){
        return model;
    }
}
