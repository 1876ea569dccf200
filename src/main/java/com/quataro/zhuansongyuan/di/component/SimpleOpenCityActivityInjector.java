/*
 * Declares the inject method that SimpleOpenCityComponentImpl implements to set a
 * SimpleOpenCityActivity's presenter.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.SimpleOpenCityActivity;

public interface SimpleOpenCityActivityInjector {

    void inject(SimpleOpenCityActivity activity);
}
