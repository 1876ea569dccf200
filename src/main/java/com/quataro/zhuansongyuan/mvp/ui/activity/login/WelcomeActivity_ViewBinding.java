/*
 * Binds the pager, indicator row and text view of WelcomeActivity from a source view and sends the
 * text view's clicks to onViewClicked through a debouncing listener. The clicked view is kept in a
 * field so unbind can remove that listener as well as null the activity fields.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvStartIgnoreView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagerDefault = Utils.findRequiredViewAsType(source, R.id.viewpager_default, "field 'viewpagerDefault'", ViewPager.class);
    target.indicatorDefault = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicatorDefault'", LinearLayout.class);
    // The message names both the field and the click method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tvStartIgnore, "field 'tvStartIgnore' and method 'onViewClicked'");
    target.tvStartIgnore = Utils.castView(view, R.id.tvStartIgnore, "field 'tvStartIgnore'", TextView.class);
    tvStartIgnoreView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerDefault = null;
    target.indicatorDefault = null;
    target.tvStartIgnore = null;

    // Clearing the listener drops the captured reference to the activity held by the anonymous
    // listener.
    tvStartIgnoreView.setOnClickListener(null);
    tvStartIgnoreView = null;
  }
}
