/*
 * Declares one inject method that takes a MainHomeFragment rather than an activity.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainHomeFragment;

public interface MainHomeFragmentInjector {

    void inject(MainHomeFragment fragment);
}
