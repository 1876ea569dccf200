/*
 * Single inject method contract that accepts a MainJiedanFragment for an implementing component.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainJiedanFragment;

public interface MainJiedanFragmentInjector {

    void inject(MainJiedanFragment fragment);
}
