/*
 * Declares a single inject method that accepts an ApplyDepositActivity, for an implementing
 * component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.ApplyDepositActivity;

public interface ApplyDepositActivityInjector {

    void inject(ApplyDepositActivity activity);
}
