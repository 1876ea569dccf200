/*
 * Empty MVP contract: its Model and View add nothing to IModel and IView.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlaceholderContract {

    interface Model extends IModel {
    }

    interface View2 extends IView {
    }
}
