/*
 * Binds MainOrderFragment's recycler view, floating button and refresh layout by id, and routes
 * floating-button clicks to onViewClicked through a debouncing listener. The button view is kept
 * in floatingButtonView so that unbind can remove that listener. unbind nulls the fragment's bound
 * fields, detaches the listener and throws if it is called a second time.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;

public class MainOrderFragment_ViewBinding implements Unbinder {
  private MainOrderFragment target;

  private View floatingButtonView;

  @UiThread
  public MainOrderFragment_ViewBinding(final MainOrderFragment target, View source) {
    this.target = target;

    View view;
    target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mFloatingActionButton, "field 'mFloatingActionButton' and method 'onViewClicked'");
    target.mFloatingActionButton = Utils.castView(view, R.id.mFloatingActionButton, "field 'mFloatingActionButton'", FloatingActionButton.class);
    // Kept so that unbind can reach the view after the fragment's own field has been nulled.
    floatingButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqRecyclerview = null;
    target.mFloatingActionButton = null;
    target.mRefreshLayout = null;

    // Removing the listener stops the button from holding a reference to the fragment through the
    // anonymous listener.
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
