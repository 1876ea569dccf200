/*
 * Marker view interface that extends IView and declares no callbacks of its own.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IView;

public interface PlaceholderView extends IView {
}
