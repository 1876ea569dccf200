/*
 * One-method contract for injecting into a MainOrderFragment from the order subpackage.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.fragment.main.order.MainOrderFragment;

public interface MainOrderFragmentInjector {

    void inject(MainOrderFragment fragment);
}
