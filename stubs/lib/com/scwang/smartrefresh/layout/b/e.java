// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), written from
// this app's callers: the refresh and load-more listener (OnRefreshLoadMoreListener).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface e extends d {
    /** onLoadMore */
    void a(j refreshLayout);
}
