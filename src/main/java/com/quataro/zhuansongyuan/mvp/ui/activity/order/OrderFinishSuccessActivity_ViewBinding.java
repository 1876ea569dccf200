/*
 * Connects OrderFinishSuccessActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's field, and attaches debouncing listeners that forward clicks
 * to onViewClicked. unbind reverses this by clearing the fields and the listeners. A second call
 * to unbind throws.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;

public class OrderFinishSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private OrderFinishSuccessActivity target;

  /**
   * Kept so unbind can detach the listener; btnSubmit has no field on the activity, so this is its
   * only reference.
   */
  private View btnDetailView;

  private View btnSubmitView;

  @UiThread
  public OrderFinishSuccessActivity_ViewBinding(final OrderFinishSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws when the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.btnDetail, "field 'btnDetail'", Button.class);
    btnDetailView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable post from the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button gets a listener but no activity field, so only the handler sees it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    OrderFinishSuccessActivity target = this.target;
    // Taking the target and clearing it first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnDetail = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
