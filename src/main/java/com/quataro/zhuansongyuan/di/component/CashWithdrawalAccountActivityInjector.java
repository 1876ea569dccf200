/*
 * Single inject method contract taking a CashWithdrawalAccountActivity, to be implemented by a
 * component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalAccountActivity;

public interface CashWithdrawalAccountActivityInjector {

    void inject(CashWithdrawalAccountActivity activity);
}
