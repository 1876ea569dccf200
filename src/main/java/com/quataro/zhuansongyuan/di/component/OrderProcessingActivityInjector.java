/*
 * Declares one inject method that takes an OrderProcessingActivity for an implementing component
 * to populate.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderProcessingActivity;

public interface OrderProcessingActivityInjector {

    void inject(OrderProcessingActivity activity);
}
