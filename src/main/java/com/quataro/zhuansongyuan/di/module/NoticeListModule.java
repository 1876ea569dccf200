/*
 * Keeps the NoticeListContract.View2 passed in at construction for getView to return, and
 * provideModel returns its NoticeListModel argument unchanged, typed as NoticeListContract.Model.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import com.quataro.zhuansongyuan.mvp.model.NoticeListModel;

public class NoticeListModule {
    private NoticeListContract.View2 view;

    public NoticeListModule(NoticeListContract.View2 view) {
        this.view = view;
    }

    NoticeListContract.View2 getView(){
        return view;
    }

    NoticeListContract.Model provideModel(NoticeListModel model){
        return model;
    }
}
