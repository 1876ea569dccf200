/*
 * Retains the OpenCityView passed to its constructor for reading via getView, and bindModel
 * returns a SimpleOpenCityModel typed as the OpenCityApi contract it implements.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import com.quataro.zhuansongyuan.mvp.model.SimpleOpenCityModel;

public class SimpleOpenCityModule {

    /**
     * contract view
     */
    private OpenCityContract.OpenCityView view;

    public SimpleOpenCityModule(OpenCityContract.OpenCityView view) {
        this.view = view;
    }

    OpenCityContract.OpenCityView getView() {
        return view;
    }

    OpenCityContract.OpenCityApi bindModel(SimpleOpenCityModel model) {
        return model;
    }
}
