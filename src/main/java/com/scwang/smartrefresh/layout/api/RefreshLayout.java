/*
 * Contract for a pull-to-refresh layout, covering its refresh and load-more listeners, drag rate,
 * finishing calls, auto refresh and access to the underlying ViewGroup.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.FloatRange;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Most methods here return RefreshLayout, which allows calls to be chained.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * The rate is annotated to lie between 1.0 and 10.0 inclusive.
     */
    RefreshLayout setHeaderMaxDragRate(@FloatRange(from = 1.0, to = 10.0) float rate);

    RefreshLayout finishLoadMore(int delayed);

    /**
     * There are three finishRefresh overloads: one by delay, one by success flag, and one with no
     * arguments.
     */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout e(boolean enabled);

    ViewGroup getLayout();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout i(boolean enabled);

    RefreshLayout j(boolean enabled);

    boolean autoRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout k(boolean enabled);

    /**
     * Separate from finishLoadMore, for the case where no more data remains to load.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout finishRefresh();

}
