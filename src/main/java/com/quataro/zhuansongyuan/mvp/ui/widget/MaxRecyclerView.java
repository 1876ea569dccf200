/*
 * A RecyclerView whose height is measured to fit all of its rows, for use inside a scrolling
 * parent.
 */
package com.quataro.zhuansongyuan.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在滚动布局里的列表：按全部行的高度展开，由外层滚动
 */
public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming heightSpec is ignored. MeasureSpec keeps the mode in the top two bits, and
        // Integer.MAX_VALUE >> 2 (536870911) fits in the size bits below them. With AT_MOST this
        // acts as no limit, so the list grows to its full content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
