/*
 * Keeps the RiderTrainView passed to its constructor for a provider to read through getView, and
 * bindModel returns a RiderTrainModel typed as RiderTrainApi.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import com.quataro.zhuansongyuan.mvp.model.RiderTrainModel;

public class RiderTrainModule {

    /**
     * contract view
     */
    private RiderTrainContract.RiderTrainView view;


    public RiderTrainModule(RiderTrainContract.RiderTrainView view) {
        this.view = view;
    }

    RiderTrainContract.RiderTrainView getView() {
        return view;
    }

    RiderTrainContract.RiderTrainApi bindModel(RiderTrainModel model) {
        return model;
    }
}
