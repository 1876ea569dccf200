/*
 * Binds the reset-pay-password screen's layout to its activity. The constructor finds each
 * required view under source and stores it in the matching field of target. The back frame,
 * captcha image, code text and submit button also get a click listener that forwards to
 * target.onViewClicked. Those four views are kept here so that unbind, which may run only once,
 * can detach their listeners.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class ResetPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value here is how unbind detects that
     * bindings were already released.
     */
    private ResetPayPwdActivity target;
    /**
     * Kept only so unbind can remove the listener on this view; the same holds for the three view
     * fields below.
     */
    private View flToolbarLeftView;
    private View ivCaptchaView;
    private View tvCodeView;
    private View btnSubmitView;

    @UiThread
    public ResetPayPwdActivity_ViewBinding(final ResetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        // All four listeners call the same target.onViewClicked, which must tell the views apart
        // by id. The debouncing base class drops clicks that come in quick succession before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
        target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
        ivCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'etPwdRe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled first, so a second call hits the null
        // check and throws instead of clearing twice.
        ResetPayPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.tvPhone = null;
        target.etCaptcha = null;
        target.ivCaptcha = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPwd = null;
        target.etPwdRe = null;
        target.btnSubmit = null;

        // The saved View references still point at the views after the activity's fields are
        // nulled, which is why the listeners can be removed here.
        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
        ivCaptchaView.setOnClickListener(null);
        ivCaptchaView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
