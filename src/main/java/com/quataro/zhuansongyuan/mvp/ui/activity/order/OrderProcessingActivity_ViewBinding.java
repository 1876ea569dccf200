/*
 * Connects OrderProcessingActivity to its layout. The constructor looks up nineteen views in
 * source and assigns them to the activity's fields. Six clickable views also get debouncing
 * listeners, all of which call the same onViewClicked, so that method tells them apart by view id.
 * unbind nulls every field, then detaches and forgets the six listener views, and throws if called
 * a second time.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class OrderProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which marks the binding as cleared.
   */
  private OrderProcessingActivity target;

  /**
   * The six View fields keep one reference per clickable view so unbind can remove its listener;
   * views bound only as data have no such field.
   */
  private View flToolbarRightView;

  private View flToolbarLeftView;

  private View tvTelView;

  private View tvMsgView;

  private View tvPhoneView;

  private View btnSubmitView;

  @UiThread
  public OrderProcessingActivity_ViewBinding(final OrderProcessingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view is
    // not of the given class, so a layout change surfaces here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The toolbar icons are the app's ColorFilterImageView, so the layout must declare that class
    // for these ids.
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ColorFilterImageView.class);
    // Clickable views are looked up with findRequiredView and then cast, because the raw view is
    // also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "field 'flToolbarRight' and method 'onViewClicked'");
    target.flToolbarRight = Utils.castView(view, R.id.fl_toolbar_right, "field 'flToolbarRight'", AutoFrameLayout.class);
    flToolbarRightView = view;
    // Butterknife's debouncing listener shares one enabled flag across all its instances, so a
    // second tap on any of these six views before the main-thread re-enable post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left toolbar icon is bound like the right one, with its frame as the click target.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    flToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Avatar image, nickname, creation time, person, address and remark fields are display-only
    // and get no listener.
    target.ivSmallUrl = Utils.findRequiredViewAsType(source, R.id.iv_small_url, "field 'ivSmallUrl'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // Telephone, message and phone text views are clickable, and each forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The submit button is both stored on the activity and wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Remaining bindings are display views: the list, the goods type and weight texts, and an AMap
    // TextureMapView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the field before anything else means a repeated
    // unbind throws immediately.
    OrderProcessingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references; the order of these
    // assignments does not matter.
    target.toolbarTitle = null;
    target.ivToolbarRight = null;
    target.flToolbarRight = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.ivSmallUrl = null;
    target.tvNickname = null;
    target.tvTel = null;
    target.tvMsg = null;
    target.tvCreatedAt = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.btnSubmit = null;
    target.recyclerView = null;
    target.tvGoodsType = null;
    target.tvWeight = null;
    target.mMapView = null;

    // Each listener is removed before its reference is cleared, because the anonymous listener
    // holds the activity through target.
    flToolbarRightView.setOnClickListener(null);
    flToolbarRightView = null;
    flToolbarLeftView.setOnClickListener(null);
    flToolbarLeftView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
