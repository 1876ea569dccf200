/*
 * Binds MainMeFragment's six annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor fails at once if a required view is missing or
 * has the wrong type. After unbind every bound field is null, which is why the fragment
 * null-checks smartRefreshLayout and tvPhone in late callbacks.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;

public class MainMeFragment_ViewBinding implements Unbinder {
  private MainMeFragment target;

  @UiThread
  public MainMeFragment_ViewBinding(MainMeFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the check above throws on any second
    // call to unbind.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.toolbarTitle = null;
  }
}
