/*
 * One-method contract for injecting into an ApplyRiderActivity instance passed by the caller.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.ApplyRiderActivity;

public interface ApplyRiderActivityInjector {

    void inject(ApplyRiderActivity activity);
}
