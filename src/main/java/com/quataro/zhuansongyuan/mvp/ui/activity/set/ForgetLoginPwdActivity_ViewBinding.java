/*
 * Connects ForgetLoginPwdActivity's fields to the views of its layout and sends clicks on its four
 * clickable views to onViewClicked(View). The constructor finds every field by id in source,
 * including the two password checkboxes, whose listeners the activity sets itself in initData. It
 * also keeps its own reference to each clickable view. unbind() is valid once after construction:
 * it nulls every bound field and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class ForgetLoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind() reads it and clears it first.
   */
  private ForgetLoginPwdActivity target;

  /**
   * Holds the clickable view apart from the target's field, so its listener can still be removed
   * after that field is nulled.
   */
  private View viewFlToolbarLeft;

  private View viewIvCaptcha;

  private View viewTvCode;

  private View viewBtnSubmit;

  @UiThread
  public ForgetLoginPwdActivity_ViewBinding(final ForgetLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the quoted text names the
    // field.
    target.checkboxPwd = Utils.findRequiredViewAsType(source, R.id.checkbox_pwd, "field 'checkboxPwd'", CheckBox.class);
    target.checkboxPwdRe = Utils.findRequiredViewAsType(source, R.id.checkbox_pwd_re, "field 'checkboxPwdRe'", CheckBox.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    // Each clickable view is found as a plain View, cast for the field, saved, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    viewFlToolbarLeft = view;
    // The debouncing listener calls doClick, which passes the clicked view to onViewClicked, where
    // a switch on the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    viewIvCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'etPwdRe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    ForgetLoginPwdActivity target = this.target;
    // A second unbind() ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once ivCaptcha is null, showSmsImage skips loading the image and sends the reply to the
    // error handler.
    target.checkboxPwd = null;
    target.checkboxPwdRe = null;
    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.etPhone = null;
    target.etCaptcha = null;
    target.ivCaptcha = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etPwdRe = null;
    target.btnSubmit = null;

    // Clearing the listeners lets the views drop the listener objects that hold the activity.
    viewFlToolbarLeft.setOnClickListener(null);
    viewFlToolbarLeft = null;
    viewIvCaptcha.setOnClickListener(null);
    viewIvCaptcha = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
