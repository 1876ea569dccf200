/*
 * Shared screen for setting a payment password. The user loads an image captcha, types it to have
 * an SMS code sent, then enters that code and the new password twice. Subclasses provide the title
 * and the three requests, and route their presenter replies into showSmsImage, onSmsCodeSent and
 * onSmsCodeVerified. Two values are shared across these steps: phone, taken from the logged-in
 * user, and randomStr, taken from the last captcha reply and sent back with the SMS request. A
 * 60-second countdown locks the SMS button after each send.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

/**
 * 支付密码页的共同部分：图片验证码换短信验证码，再两次输入新支付密码。
 * 设置或重设（ResetPayPwdActivity）与忘记支付密码（ForgetPayPwdActivity）用同一个布局，各自的 presenter 发请求。
 * 视图由 ResetPayPwdActivity_ViewBinding 绑定，ForgetPayPwdActivity 自己找。
 */
public abstract class PayPwdActivity<P extends IPresenter> extends BaseSupportActivity<P> {
    /**
     * Package-private, not private, so the binder can assign these fields directly;
     * ForgetPayPwdActivity assigns the same fields by hand.
     */
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left) ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left) AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.et_captcha) EditText etCaptcha;
    @BindView(R.id.iv_captcha) ImageView ivCaptcha;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.et_pwd_re) EditText etPwdRe;
    @BindView(R.id.btnSubmit) Button btnSubmit;

    /**
     * Phone of the logged-in user; set in initData and passed to the SMS and reset requests.
     */
    String phone;
    /**
     * Random string from the last captcha reply; null until one arrives, and replaced together
     * with the image on each successful reload.
     */
    String randomStr;

    // 获取验证码倒计时
    private final CountDownTimer countDown = new CountDownTimer(60000, AppConstant.ConfigLimit.TIME_one_second) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left, truncated by integer division, so 59400 ms shows as
            // 59.
            tvCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            tvCode.setText(R.string.change_pay_code_text_4);
            // The button is re-enabled only here, so after a send it stays locked for the full
            // 60000 ms.
            tvCode.setEnabled(true);
        }
    };

    /** The toolbar title. */
    abstract int titleRes();

    /**
     * Called at start and on each tap on the captcha image, in both cases only when the network
     * check passes.
     */
    abstract void loadCaptcha();

    /** Asks for the SMS code with the captcha typed, randomStr and phone. */
    abstract void sendSmsCode(String captcha);

    /**
     * Called only after the code is six characters long, the password is non-empty and both
     * passwords match.
     */
    abstract void submit(String pwd, String pwdRe, String code);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no logged-in user the screen closes before touching any view or reading the phone.
        if (QuataroApplication.getUserInfo() == null) {
            finish();
            return;
        }
        // titleRes comes from the subclass, and the views must already be bound when this line
        // runs.
        toolbarTitle.setText(getResources().getString(titleRes()));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        phone = QuataroApplication.getUserInfo().getPhone();
        tvPhone.setText(phone);
        if (checkNetworkConnected()) {
            loadCaptcha();
        }
    }

    @OnClick({R.id.fl_toolbar_left, R.id.iv_captcha, R.id.tvCode, R.id.btnSubmit})
    public void onViewClicked(View view) {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                finish();
                break;
            case R.id.iv_captcha:
                if (checkNetworkConnected()) {
                    loadCaptcha();
                }
                break;
            case R.id.tvCode:
                // The captcha must be 4 to 6 characters after trimming; for example, "ab1" is
                // rejected and "ab12" passes.
                String captcha = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)) {
                    ArmsUtils.makeText(hostActivity, "请输入图片验证码");
                    return;
                }
                if (captcha.length() < 4 || captcha.length() > 6) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的图片验证码");
                    return;
                }
                if (checkNetworkConnected()) {
                    sendSmsCode(captcha);
                }
                break;
            case R.id.btnSubmit:
                String code = etCode.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String pwdRe = etPwdRe.getText().toString().trim();
                // Checks run in a fixed order: code present, code length, password present,
                // passwords match. The first failure shows its prompt and stops.
                if (TextUtils.isEmpty(code)) {
                    ArmsUtils.makeText(hostActivity, "请输入短信验证码");
                    return;
                }
                if (code.length() != 6) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ArmsUtils.makeText(hostActivity, "请输入支付密码");
                    return;
                }
                // An empty repeat fails here, because pwd is already known to be non-empty.
                if (!pwd.equals(pwdRe)) {
                    ArmsUtils.makeText(hostActivity, "两次支付密码不一致");
                    return;
                }
                if (checkNetworkConnected()) {
                    submit(pwd, pwdRe, code);
                }
                break;
        }
    }

    public void showSmsImage(Response<BaseResponse<SmsImgBean>> response) {
        // A reply without data is handled the same way as a failure.
        if (ResponseHandler.isSuccess(response) && response.body().getData() != null) {
            // randomStr is stored with the image, so the SMS request pairs the typed text with the
            // image now shown.
            randomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /** 短信已发出：倒计时 */
    public void onSmsCodeSent(Response<BaseResponse> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // The button is disabled before the countdown starts, so a second send cannot begin
            // while the timer runs.
            tvCode.setEnabled(false);
            countDown.start();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    public void onSmsCodeVerified(Response<BaseResponse> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // On success a toast with the change_over drawable is shown and the screen closes.
            AppUtils.showToast(hostActivity, getResources().getString(R.string.cash_info_text_19),
                    getResources().getDrawable(R.drawable.change_over), 0);
            finish();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to tvCode after the screen
        // is destroyed.
        countDown.cancel();
        super.onDestroy();
    }
}
