package com.quataro.zhuansongyuan.mvp.ui.widget.fabview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 列表右下角的悬浮按钮：布局里放置，只绑定点击
 */
public class FloatingActionButton extends AppCompatImageView {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
