/*
 * Wires NoticeListActivity's views and click handlers to an inflated view tree. The constructor
 * looks up each required view in source by id and stores it in the activity's fields. The two
 * toolbar frames also get debouncing click listeners that both call target.onViewClicked. The
 * binding keeps its own references to those two frames so unbind can later detach their listeners.
 * unbind then clears every field it set and may run only once: a second call throws because target
 * is already null.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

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
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * NoticeListActivity 的 @BindView 和 @OnClick 绑定。
 */
public class NoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind. unbind uses it as its "already cleared" marker.
   */
  private NoticeListActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity's field is nulled first and
   * cannot be used for that.
   */
  private View flToolbarLeftView;

  private View flToolbarRightView;

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    // castView checks that the found view is an AutoFrameLayout and throws with the given
    // description otherwise.
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    flToolbarLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // released, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both toolbar frames call this same method with the clicked view, so onViewClicked has to
        // tell them apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "field 'flToolbarRight' and method 'onViewClicked'");
    target.flToolbarRight = Utils.castView(view, R.id.fl_toolbar_right, "field 'flToolbarRight'", AutoFrameLayout.class);
    flToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no click handling. Each lookup still throws if
    // the id is missing or the view has a different type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.mFloatingActionButton, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    // Guards against a double unbind: the first call sets target to null, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips even if a later step in this
    // method throws.
    this.target = null;

    target.flToolbarLeft = null;
    target.flToolbarRight = null;
    target.ivToolbarLeft = null;
    target.mFloatingActionButton = null;
    target.mRefreshLayout = null;
    target.sqRecyclerview = null;
    target.toolbarTitle = null;
    target.tvToolbarRight = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    flToolbarLeftView.setOnClickListener(null);
    flToolbarLeftView = null;
    flToolbarRightView.setOnClickListener(null);
    flToolbarRightView = null;
  }
}
