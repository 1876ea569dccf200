/*
 * Links CustomerViewActivity to its layout: the constructor finds the toolbar in the source view
 * and stores it in the activity, and unbind clears that field again.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;

public class CustomerViewActivity_ViewBinding implements Unbinder {
  private CustomerViewActivity target;

  @UiThread
  public CustomerViewActivity_ViewBinding(CustomerViewActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming mToolbar if the id is absent or the view is not a
    // Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerViewActivity target = this.target;
    // Because target is nulled just below, any second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
