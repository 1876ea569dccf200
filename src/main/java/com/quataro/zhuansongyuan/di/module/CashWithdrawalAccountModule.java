/*
 * Keeps the view passed in at construction for callers of getView, and bindModel hands back a
 * CashWithdrawalAccountModel as the GenericResultContract Model type it implements.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;
import com.quataro.zhuansongyuan.mvp.model.CashWithdrawalAccountModel;

public class CashWithdrawalAccountModule {

    /**
     * 提现账户界面
     */
    private GenericResultContract.View2 view;

    public CashWithdrawalAccountModule(GenericResultContract.View2 view) {
        this.view = view;
    }

    GenericResultContract.View2 getView() {
        return view;
    }

    GenericResultContract.Model bindModel(CashWithdrawalAccountModel model) {
        return model;
    }
}
