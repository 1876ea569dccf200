/*
 * Keeps the VersionView given at construction for a provider to read through getView, and
 * bindModel returns a SplashModel as the VersionApi contract.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import com.quataro.zhuansongyuan.mvp.model.SplashModel;

public class SplashModule {

    /**
     * contract view
     */
    private VersionContract.VersionView view;


    public SplashModule(VersionContract.VersionView view) {
        this.view = view;
    }

    VersionContract.VersionView getView() {
        return view;
    }

    VersionContract.VersionApi bindModel(SplashModel model) {
        return model;
    }
}
