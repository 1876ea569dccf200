/*
 * Binds MainOrderListFragment's tab strip and pager from its root view and clears them again on
 * unbind; the target reference doubles as the bound flag.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quataro.zhuansongyuan.R;

public class MainOrderListFragment_ViewBinding implements Unbinder {
  private MainOrderListFragment target;

  @UiThread
  public MainOrderListFragment_ViewBinding(MainOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if the id is missing or the view has
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
