/*
 * Holds the OrderListContract.View2 given to its constructor, returning it from getView, and
 * provideModel hands back the supplied MainOrderModel typed as OrderListContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;
import com.quataro.zhuansongyuan.mvp.model.MainOrderModel;

public class MainOrderModule {
    private OrderListContract.View2 view;

    public MainOrderModule(OrderListContract.View2 view) {
        this.view = view;
    }

    OrderListContract.View2 getView(){
        return view;
    }

    OrderListContract.Model provideModel(MainOrderModel model){
        return model;
    }
}
