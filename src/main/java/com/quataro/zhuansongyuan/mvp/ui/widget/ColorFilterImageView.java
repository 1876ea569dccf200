/*
 * An ImageView subclass with the three standard constructors and no behaviour of its own, so it
 * can be used wherever an ImageView is, including in inflated layouts.
 */
package com.quataro.zhuansongyuan.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 标题栏的图标按钮；这里是一个普通的 ImageView
 */
public class ColorFilterImageView extends ImageView {
    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
