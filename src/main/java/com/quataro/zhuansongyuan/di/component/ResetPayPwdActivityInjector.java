/*
 * Declares a single inject method that accepts a ResetPayPwdActivity, for an implementing
 * component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.set.ResetPayPwdActivity;

public interface ResetPayPwdActivityInjector {

    void inject(ResetPayPwdActivity activity);
}
