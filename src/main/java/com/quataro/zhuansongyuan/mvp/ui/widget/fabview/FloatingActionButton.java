/*
 * An ImageButton subclass with only the inflation constructor, so it can be declared in layouts
 * and bound like any ImageButton.
 */
package com.quataro.zhuansongyuan.mvp.ui.widget.fabview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 列表页右下角的悬浮按钮；页面只绑定它。
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
