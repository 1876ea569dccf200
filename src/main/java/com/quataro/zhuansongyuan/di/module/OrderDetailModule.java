/*
 * Stores an OrderDetailContract.View2 from its constructor and returns that same reference from
 * getView; provideModel returns the given OrderDetailModel, seen as OrderDetailContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;
import com.quataro.zhuansongyuan.mvp.model.OrderDetailModel;

public class OrderDetailModule {
    private OrderDetailContract.View2 view;

    public OrderDetailModule(OrderDetailContract.View2 view) {
        this.view = view;
    }

    OrderDetailContract.View2 getView(){
        return view;
    }

    OrderDetailContract.Model provideModel(OrderDetailModel model){
        return model;
    }
}
