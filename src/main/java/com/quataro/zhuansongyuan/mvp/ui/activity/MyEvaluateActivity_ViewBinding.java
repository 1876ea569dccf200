/*
 * Links MyEvaluateActivity to its views: the constructor finds six views by id in the source view,
 * casts them and stores them in the activity's fields. It attaches debounced click listeners to
 * the back container and the floating button, and both listeners forward to onViewClicked. It
 * keeps those two clickable views so unbind can detach their listeners; unbind then clears every
 * field it set and its own target, so a second unbind throws.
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

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  /**
   * Kept so unbind can remove the listener set on this view; the activity's own field is cleared
   * separately.
   */
  private View flToolbarLeftView;

  /**
   * Kept for the same reason as flToolbarLeftView, for the floating button.
   */
  private View fabView;

  @UiThread
  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils
        .findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // Lookup and cast are done in two steps because the same view also gets a listener; the quoted
    // text names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    flToolbarLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // re-enable posted by the previous click, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mFloatingActionButton, "field 'mFloatingActionButton' and method 'onViewClicked'");
    target.mFloatingActionButton = Utils.castView(view, R.id.mFloatingActionButton, "field 'mFloatingActionButton'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // Because target is nulled just below, any repeat call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.sqRecyclerview = null;
    target.smartRefreshLayout = null;
    target.mFloatingActionButton = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    flToolbarLeftView.setOnClickListener(null);
    flToolbarLeftView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
