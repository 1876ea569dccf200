/*
 * Stores an OrderGrabContract.View2 given at construction and returns it from getView;
 * provideModel returns a MainJiedanModel unchanged as OrderGrabContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;
import com.quataro.zhuansongyuan.mvp.model.MainJiedanModel;

public class MainJiedanModule {

    //构建MainJiedanModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private OrderGrabContract.View2 view;

    public MainJiedanModule(OrderGrabContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns null if the constructor got null; MainJiedanViewFactory rejects that case.
     */
    public OrderGrabContract.View2 getView(){
        return view;
    }

    public OrderGrabContract.Model provideModel(MainJiedanModel model){
        return model;
    }
}
