// Stand-in for AutoLayout (com.zhy:autolayout), written from this app's callers.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout (the app only binds it by type). */
public class AutoFrameLayout extends FrameLayout {
    /**
     * Children are not scaled, unlike AutoLayout's.
     */
    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
