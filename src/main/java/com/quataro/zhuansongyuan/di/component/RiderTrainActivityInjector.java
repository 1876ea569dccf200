/*
 * One-method contract for injecting into a RiderTrainActivity instance supplied by the caller.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.RiderTrainActivity;

public interface RiderTrainActivityInjector {

    void inject(RiderTrainActivity activity);
}
