/*
 * Keeps the OrderUploadContract.View2 handed to its constructor for getView to return, and
 * provideModel returns the given OrderProcessingModel unchanged, typed as
 * OrderUploadContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import com.quataro.zhuansongyuan.mvp.model.OrderProcessingModel;

public class OrderProcessingModule {
    private OrderUploadContract.View2 view;

    public OrderProcessingModule(OrderUploadContract.View2 view) {
        this.view = view;
    }

    OrderUploadContract.View2 getView(){
        return view;
    }

    OrderUploadContract.Model provideModel(OrderProcessingModel model){
        return model;
    }
}
