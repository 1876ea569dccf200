/*
 * Declares a single inject method that accepts a MyEvaluateActivity, for an implementing
 * component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.MyEvaluateActivity;

public interface MyEvaluateActivityInjector {

    void inject(MyEvaluateActivity activity);
}
