/*
 * One-method contract for injecting into a RegisterActivity instance supplied by the caller.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.login.RegisterActivity;

public interface RegisterActivityInjector {

    void inject(RegisterActivity activity);
}
