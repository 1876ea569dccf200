/*
 * Connects the login activity's fields to the views in its layout and forwards clicks to its
 * handler methods, then undoes all of it in unbind. The constructor looks up each view by id,
 * casts it and assigns it to the matching activity field. For the six clickable views it also
 * keeps the view and installs a debouncing listener that calls the handler. unbind clears the
 * thirteen view fields and the six listeners. It works only once, because a second call finds the
 * target already cleared and throws.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * The six clickable views are kept so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View viewLoginType;

    private View viewCode;

    private View viewSubmit;

    private View viewRegister;

    private View viewForgetPwd;

    private View viewCaptcha;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onTvLoginTypeClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        viewLoginType = view;
        // The debouncing listener ignores a click that arrives right after another one, and the
        // activity's handlers also check isRepeatedClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLoginTypeClicked();
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept here.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.checkboxPwd = Utils.findRequiredViewAsType(source, R.id.checkbox_pwd, "field 'checkboxPwd'", CheckBox.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCodeClicked();
            }
        });
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onTvForgetPwdClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvForgetPwdClicked();
            }
        });
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        // The captcha image is both a field and the trigger for reloading the captcha through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
        target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
        viewCaptcha = view;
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
        // Clears the target before any other step, so if the same instance is unbound twice, the
        // second call throws here.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity no longer refers to views after unbinding;
        // showSmsImage checks ivCaptcha for this reason.
        target.tvLoginType = null;
        target.etPhone = null;
        target.etPwd = null;
        target.checkboxPwd = null;
        target.llPwd = null;
        target.etCode = null;
        target.tvCode = null;
        target.llCode = null;
        target.btnSubmit = null;
        target.tvRegister = null;
        target.tvForgetPwd = null;
        target.etCaptcha = null;
        target.ivCaptcha = null;

        // Removes each listener because each one refers to the activity through target.
        viewLoginType.setOnClickListener(null);
        viewLoginType = null;
        viewCode.setOnClickListener(null);
        viewCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewCaptcha.setOnClickListener(null);
        viewCaptcha = null;
    }
}
