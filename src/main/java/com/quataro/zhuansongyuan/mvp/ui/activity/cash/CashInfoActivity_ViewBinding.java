/*
 * Connects CashInfoActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view in source and assigns it to the activity. It routes
 * clicks on the left toolbar frame, the withdrawal button and the right toolbar frame to the same
 * onViewClicked, which switches on the view ID. unbind reverses all of this and may run only once.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class CashInfoActivity_ViewBinding implements Unbinder {
  private CashInfoActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after the activity fields are nulled; the right frame has no activity
   * field at all.
   */
  private View viewFlToolbarLeft;

  private View viewBtnCashWithdrawal;

  private View viewFlToolbarRight;

  @UiThread
  public CashInfoActivity_ViewBinding(final CashInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, so a layout
    // change fails here at bind time instead of surfacing later as a null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    viewFlToolbarLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one; this works alongside the activity's own isRepeatedClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWithdrawableMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawable_money, "field 'tvWithdrawableMoney'", TextView.class);
    target.tvMoneyFrozen = Utils.findRequiredViewAsType(source, R.id.tv_money_frozen, "field 'tvMoneyFrozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCashWithdrawal, "field 'btnCashWithdrawal' and method 'onViewClicked'");
    target.btnCashWithdrawal = Utils.castView(view, R.id.btnCashWithdrawal, "field 'btnCashWithdrawal'", Button.class);
    viewBtnCashWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'onViewClicked'");
    viewFlToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashInfoActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.tvMoney = null;
    target.tvWithdrawableMoney = null;
    target.tvMoneyFrozen = null;
    target.btnCashWithdrawal = null;
    target.smartRefreshLayout = null;

    // Each anonymous listener holds the activity, so clearing them keeps views that outlive the
    // binding from keeping the activity reachable.
    viewFlToolbarLeft.setOnClickListener(null);
    viewFlToolbarLeft = null;
    viewBtnCashWithdrawal.setOnClickListener(null);
    viewBtnCashWithdrawal = null;
    viewFlToolbarRight.setOnClickListener(null);
    viewFlToolbarRight = null;
  }
}
