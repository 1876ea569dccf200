/*
 * Declares a single inject method that accepts a ForgetPayPwdActivity, for an implementing
 * component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.set.ForgetPayPwdActivity;

public interface ForgetPayPwdActivityInjector {

    void inject(ForgetPayPwdActivity activity);
}
