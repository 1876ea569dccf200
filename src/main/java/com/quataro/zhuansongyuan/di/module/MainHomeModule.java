/*
 * Stores the home-screen view given at construction and binds MainHomeModel as the
 * MainHomeContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;
import com.quataro.zhuansongyuan.mvp.model.MainHomeModel;

public class MainHomeModule {

    private MainHomeContract.View2 view;

    public MainHomeModule(MainHomeContract.View2 view) {
        this.view = view;
    }

    /**
     * Public, unlike the other modules' getView, so code outside this package can also read the
     * stored view.
     */
    public MainHomeContract.View2 getView() {
        return view;
    }

    public MainHomeContract.Model provideModel(MainHomeModel model) {
        return model;
    }
}
