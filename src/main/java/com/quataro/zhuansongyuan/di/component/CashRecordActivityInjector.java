/*
 * Declares one inject method that takes a CashRecordActivity for an implementing component to
 * populate.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashRecordActivity;

/**
 * 单页面轻量级依赖注入器
 */
public interface CashRecordActivityInjector {

    public void inject(CashRecordActivity activity);
}
