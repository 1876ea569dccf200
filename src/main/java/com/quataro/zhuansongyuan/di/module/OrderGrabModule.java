/*
 * Holds a PlaceholderContract.View2 set at construction, returned by getView, and provideModel
 * returns the supplied OrderGrabModel unchanged as PlaceholderContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;
import com.quataro.zhuansongyuan.mvp.model.OrderGrabModel;

public class OrderGrabModule {
    private PlaceholderContract.View2 view;

    public OrderGrabModule(PlaceholderContract.View2 view) {
        this.view = view;
    }

    PlaceholderContract.View2 getView(){
        return view;
    }

    PlaceholderContract.Model provideModel(OrderGrabModel model){
        return model;
    }
}
