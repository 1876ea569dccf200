// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), written from
// this app's callers, with two first-commit files, now api/RefreshLayout.java (the layout's
// interface) and util/ScrollBoundaryUtil.java (the scroll checks), as its own parts. It holds one
// content view; a pull down where the content can't scroll up (or autoRefresh) calls the refresh
// listener, a pull up where it can't scroll down calls the load-more listener, and neither starts
// again until the finish call for the one in progress.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final PointF down = new PointF();

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- the user's pull

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) down.set(event.getX(), event.getY());
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - down.y) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) down.set(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Nothing moves with the finger and the action starts only on release; in
            // SmartRefreshLayout the content and header follow the pull.
            int pull = pull(event.getY() - down.y);
            if (pull > 0) startRefresh();
            if (pull < 0) startLoadMore();
        }
        return true;
    }

    /** 1: pulled down far enough with the content at its top; -1: pulled up at its bottom; else 0. */
    private int pull(float dy) {
        View content = getChildAt(0);
        float trigger = 60 * getResources().getDisplayMetrics().density;
        PointF point = new PointF(down.x - content.getLeft(), down.y - content.getTop());
        if (dy > trigger && ScrollBoundaryUtil.canRefresh(content, point)) return 1;
        // Load-more needs a pull here; SmartRefreshLayout by default also loads more on its own
        // when the content scrolls to its bottom.
        if (dy < -trigger && ScrollBoundaryUtil.canLoadMore(content, point, true)) return -1;
        return 0;
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) return;
        refreshing = true;
        noMoreData = false;
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    // ---- the layout's interface (RefreshLayout)

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** False when a refresh or load-more is already in progress. */
    @Override
    public boolean autoRefresh() {
        boolean idle = !refreshing && !loading;
        startRefresh();
        return idle;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** No load-more until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    // The interface's other members, which no caller uses.

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        return this;
    }

    @Override
    public RefreshLayout e(boolean enabled) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout i(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout j(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout k(boolean enabled) {
        return this;
    }

    // ---- the class's own name

    /** Ends what is in progress, refresh or load-more, after the delay. */
    public RefreshLayout c(int delayed) {
        postDelayed(() -> refreshing = loading = false, delayed);
        return this;
    }
}
