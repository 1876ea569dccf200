/*
 * Declares the inject method that SettingComponentImpl implements to set a SettingActivity's
 * presenter.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.set.SettingActivity;

/**
 * 单页面轻量级依赖注入器
 */
public interface SettingActivityInjector {
    void inject(SettingActivity activity);
}
