/*
 * Declares one inject method that accepts a ChangeLoginPwdActivity for an implementing component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.set.ChangeLoginPwdActivity;

public interface ChangeLoginPwdActivityInjector {

    void inject(ChangeLoginPwdActivity activity);
}
