/*
 * Stores the view given to its constructor so that a provider can return it, and bindModel returns
 * the model typed as the contract's Model interface.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;
import com.quataro.zhuansongyuan.mvp.model.CashRecordModel;

public class CashRecordModule {

    /**
     * 提现记录界面
     */
    private CashRecordContract.View2 view;

    public CashRecordModule(CashRecordContract.View2 view) {
        this.view = view;
    }

    CashRecordContract.View2 getView() {
        return view;
    }

    CashRecordContract.Model bindModel(CashRecordModel model) {
        return model;
    }
}
