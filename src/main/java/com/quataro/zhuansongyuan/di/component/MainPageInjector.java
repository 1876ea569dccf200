/*
 * Declares separately named inject methods for MainActivity, CashInfoActivity and
 * CashWithdrawalActivity, so one implementing object can serve all three and each caller must pick
 * the method that matches the screen it holds.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashInfoActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalActivity;

/***
 * 一个Component Interface管理三个Activity
 */
public interface MainPageInjector {

    void injectMain(MainActivity activity);

    void injectCashInfo(CashInfoActivity activity);

    void injectCashWithdrawal(CashWithdrawalActivity activity);
}
