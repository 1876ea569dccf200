// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), written from
// its own util/ScrollBoundaryUtil.java, which calls it: whether a view scrolls its content itself.
package com.scwang.smartrefresh.layout.util;

import android.support.v4.view.ScrollingView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class SmartUtil {
    /** True for a view that scrolls its own content, whose children the scroll checks then skip. */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView;
    }
}
