/*
 * Connects RegisterActivity's annotated fields and its click method to the views of an inflated
 * layout. The constructor finds each id in the source view and fails with an error naming the
 * field if a view is missing or of the wrong type. Five of the views get debouncing click
 * listeners that all forward to onViewClicked, and those views are kept so unbind can detach the
 * listeners. unbind clears every field and listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the guard against unbinding twice.
   */
  private RegisterActivity target;

  /**
   * Views that were given click listeners, held only so unbind can remove those listeners.
   */
  private View tvCodeView;
  private View btnSubmitView;
  private View flToolbarLeftView;
  private View ivCaptchaView;
  private View tvWebView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Views with a click handler are first found as plain Views, then cast to the field type and
    // kept in a separate field for unbind.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread moves
    // on. Each forwarded click reaches onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'etPwdRe'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSoft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'llSoft'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
    target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
    flToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    ivCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web, "field 'tvWeb' and method 'onViewClicked'");
    target.tvWeb = Utils.castView(view, R.id.tv_web, "field 'tvWeb'", TextView.class);
    tvWebView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the null check above
    // instead of running again.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etPwdRe = null;
    target.cbAgree = null;
    target.btnSubmit = null;
    target.llSoft = null;
    target.toolbarTitle = null;
    target.ivToolbarLeft = null;
    target.flToolbarLeft = null;
    target.etCaptcha = null;
    target.ivCaptcha = null;
    target.tvWeb = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    flToolbarLeftView.setOnClickListener(null);
    flToolbarLeftView = null;
    ivCaptchaView.setOnClickListener(null);
    ivCaptchaView = null;
    tvWebView.setOnClickListener(null);
    tvWebView = null;
  }
}
