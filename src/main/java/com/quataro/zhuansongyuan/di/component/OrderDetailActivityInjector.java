/*
 * Declares one inject method that takes an OrderDetailActivity for an implementing component to
 * populate.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderDetailActivity;

/**
 * 单页面轻量级依赖注入器
 */
public interface OrderDetailActivityInjector {
    void inject(OrderDetailActivity activity);
}
