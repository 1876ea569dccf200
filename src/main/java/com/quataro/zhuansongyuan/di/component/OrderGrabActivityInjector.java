/*
 * Single inject method contract that accepts an OrderGrabActivity, for an implementing component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderGrabActivity;

public interface OrderGrabActivityInjector {

    void inject(OrderGrabActivity activity);
}
