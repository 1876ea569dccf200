/*
 * One-method contract for injecting into a LoginActivity instance supplied by the caller.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.login.LoginActivity;

/**
 * 单页面轻量级依赖注入器
 */
public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
