/*
 * Declares one inject method that takes a MainMeFragment rather than an activity.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainMeFragment;

public interface MainMeFragmentInjector {

    void inject(MainMeFragment fragment);
}
