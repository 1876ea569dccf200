// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), written from
// this app's callers, with the first commit's a/j.java (the layout's interface) and c/d.java (the
// scroll checks) as its own parts. It holds one content view; a pull down where the content can't
// scroll up (or autoRefresh) calls the refresh listener, a pull up where it can't scroll down calls
// the load-more listener, and neither starts again until the finish call for the one in progress.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private com.scwang.smartrefresh.layout.b.d refreshListener;
    private com.scwang.smartrefresh.layout.b.e loadMoreListener;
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
        if (dy > trigger && d.a(content, point)) return 1;
        if (dy < -trigger && d.a(content, point, true)) return -1;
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
        loadMoreListener.a(this);
    }

    // ---- the layout's interface (j)

    /** setOnRefreshListener */
    @Override
    public j b(com.scwang.smartrefresh.layout.b.d listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnRefreshLoadMoreListener */
    @Override
    public j b(com.scwang.smartrefresh.layout.b.e listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** autoRefresh: false when a refresh or load-more is already in progress. */
    @Override
    public boolean j() {
        boolean idle = !refreshing && !loading;
        startRefresh();
        return idle;
    }

    /** finishRefresh */
    @Override
    public j m() {
        refreshing = false;
        return this;
    }

    /** finishRefresh(success) */
    @Override
    public j h(boolean success) {
        return m();
    }

    /** finishRefresh(delay) */
    @Override
    public j e(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
        return this;
    }

    /** finishLoadMore(delay) */
    @Override
    public j d(int delayed) {
        postDelayed(() -> loading = false, delayed);
        return this;
    }

    /** finishLoadMore */
    @Override
    public j k() {
        loading = false;
        return this;
    }

    /** finishLoadMoreWithNoMoreData: no load-more until the next refresh. */
    @Override
    public j l() {
        loading = false;
        noMoreData = true;
        return this;
    }

    // The interface's other members, which no caller uses.

    @Override
    public j d(float rate) {
        return this;
    }

    @Override
    public j e(boolean enabled) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public j i(boolean enabled) {
        return this;
    }

    @Override
    public j j(boolean enabled) {
        return this;
    }

    @Override
    public j k(boolean enabled) {
        return this;
    }

    // ---- the class's own names

    /** setOnRefreshLoadMoreListener */
    public j a(com.scwang.smartrefresh.layout.b.e listener) {
        return b(listener);
    }

    /** finishRefresh */
    public j g() {
        return m();
    }

    /** finishRefresh(success) */
    public j g(boolean success) {
        return m();
    }

    /** Ends what is in progress, refresh or load-more, after the delay. */
    public j c(int delayed) {
        postDelayed(() -> refreshing = loading = false, delayed);
        return this;
    }
}
