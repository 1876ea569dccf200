/*
 * One-method contract for injecting into a ForgetLoginPwdActivity instance passed by the caller.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.set.ForgetLoginPwdActivity;

public interface ForgetLoginPwdActivityInjector {

    void inject(ForgetLoginPwdActivity activity);
}
