/*
 * Binds MainJiedanFragment's four view fields to views found by id in the inflated layout, and
 * routes clicks on the floating button to onViewClicked. unbind reverses this: it nulls the fields
 * and removes the click listener.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;

public class MainJiedanFragment_ViewBinding implements Unbinder {
  private MainJiedanFragment target;

  private View floatingActionButtonView;

  @UiThread
  public MainJiedanFragment_ViewBinding(final MainJiedanFragment target, View source) {
    this.target = target;

    View view;
    target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mFloatingActionButton, "field 'mFloatingActionButton' and method 'onViewClicked'");
    target.mFloatingActionButton = Utils.castView(view, R.id.mFloatingActionButton, "field 'mFloatingActionButton'", FloatingActionButton.class);
    floatingActionButtonView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainJiedanFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqRecyclerview = null;
    target.mFloatingActionButton = null;
    target.mRefreshLayout = null;
    target.toolbarTitle = null;

    // The listener is removed so the button no longer refers to the fragment.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
