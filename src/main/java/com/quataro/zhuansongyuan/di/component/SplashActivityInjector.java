/*
 * Declares the inject method that SplashComponentImpl implements to set a SplashActivity's
 * presenter.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.login.SplashActivity;

/**
 * 单页面轻量级依赖注入器
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
