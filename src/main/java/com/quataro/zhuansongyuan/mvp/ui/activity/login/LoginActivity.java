/*
 * Login screen that lets the user sign in either with a password or with an SMS code, checks the
 * input on the device and passes requests to mPresenter. The results come back through
 * showSmsImage, onSmsCodeSent and showToken. In SMS mode an image captcha is loaded first, and its
 * random string is sent back with the typed captcha and phone number to request a code. A
 * successful send locks the phone field and starts a one-message Handler countdown that unlocks it
 * again when the count reaches zero. A successful login stores the phone and token in shared
 * preferences and routes to the main screen, finishing this activity only when navigation arrives.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.app.utils.PasswordUtils;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.di.component.LoginComponent;
import com.quataro.zhuansongyuan.di.module.LoginModule;
import com.quataro.zhuansongyuan.mvp.contract.LoginContract;
import com.quataro.zhuansongyuan.mvp.presenter.LoginPresenter;

import retrofit2.Response;

/**
 * 登录页面
 */
public class LoginActivity extends BaseSupportActivity<LoginPresenter> implements LoginContract.View2 {


    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkbox_pwd)
    CheckBox checkboxPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    /*发送短信验证码时提交的 sceneType*/
    private int captchaSceneType = Api.CodeType.Login_code_type;
    /**
     * 1 means password login and 2 means SMS-code login; the toggle and submitLogin act only on
     * these two values.
     */
    private int loginType = 1;
    /**
     * Set by showSmsImage from the latest captcha image and sent with sendSmsCode; it stays null
     * until an image load succeeds.
     */
    private String captchaRandomStr;
    private String captchaInput;
    private String password;
    private String phone;
    private String smsCode;
    /**
     * Created in initData and set to null in onDestroy; onSmsCodeSent needs it to start the
     * countdown.
     */
    private Handler countdownHandler;
    private final int countdownTotal = AppConstant.ConfigLimit.TIME_INTERVAL_VALUE;
    /**
     * Counts down once per tick and is reset to countdownTotal when it reaches zero, so each new
     * send starts from the full count.
     */
    private int countdownRemaining = countdownTotal;
    private static int unusedCounter = 0;
    /**
     * The only message code the countdown handler posts or handles.
     */
    private final int messageWhat = 0;

    /**
     * Builds the login component around the app component and injects this activity, with the
     * LoginModule bound to this view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginComponent.builder()
                .initialize(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * Switching to SMS mode also loads a fresh captcha image when the network is up; switching
     * back only swaps the visible rows, so a typed SMS code is kept.
     */
    @OnClick(R.id.tv_login_type)
    public void onTvLoginTypeClicked() {
        // Each click handler returns early on a rapid repeated click, on top of the debouncing
        // listener the binding installs.
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        if (loginType == 1) {
            loginType = 2;
            llCode.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.GONE);
            tvLoginType.setText(getResources().getString(R.string.login_text_2));
            if (checkNetworkConnected()) mPresenter.getSmsImg();
        } else if (loginType == 2) {
            loginType = 1;
            llCode.setVisibility(View.GONE);
            llPwd.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            tvLoginType.setText(getResources().getString(R.string.login_text_1));
        }
    }

    /**
     * Tapping the image requests a new captcha, which also replaces captchaRandomStr when it
     * arrives.
     */
    @OnClick(R.id.iv_captcha)
    public void onViewClicked() {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        if (checkNetworkConnected()) mPresenter.getSmsImg();
    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        // The checks run in order and the first failure shows a toast and stops. For example, a
        // 3-character captcha is rejected before the phone field is even read.
        captchaInput = etCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(captchaInput)) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入图片验证码");
            return;
        }
        if ((captchaInput.length() < 4) || (captchaInput.length() > 6)) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入正确的图片验证码");
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入手机号码");
            return;
        }
        // Only the length is checked, so any 11 characters pass here.
        if (phone.length() != 11) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入正确的手机号码");
            return;
        }
        // The typed captcha goes with the random string of the image currently shown; after a new
        // image loads, an older typed value no longer matches it.
        if (checkNetworkConnected()) mPresenter.sendSmsCode(captchaSceneType, captchaInput, captchaRandomStr, phone);
    }

    /*登录提交按钮*/
    @OnClick(R.id.btnSubmit)
    public void onBtnSubmitClicked() {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        submitLogin();
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        // Navigates by route path without a callback, and this activity stays open underneath.
        ARouter.getInstance().build("/app/squrabloginarouter/register").navigation();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void onTvForgetPwdClicked() {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        ARouter.getInstance().build("/app/squrabloginarouter/forgetloginpassword").navigation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Prefills the phone saved by the last successful login and puts the cursor after it.
        phone = (String) SharedPrefUtils.get(hostActivity, "com.quataro.zhuansongyuan.ACCESS_LAST_USER", "");
        if (phone != null && (!"".equals(phone))) {
            etPhone.setText(phone);
            etPhone.setSelection(etPhone.getText().length());
        }
        checkboxPwd.setOnCheckedChangeListener((v, b) -> setPasswordVisible(v, b));

        // Must run before any SMS code can be sent, because onSmsCodeSent posts to this handler.
        initCountdownHandler();
    }

    /**
     * Swaps the field between plain and masked text. It then moves the cursor back to the end of
     * the text after the input type changes.
     */
    private void setPasswordVisible(CompoundButton v, boolean visible) {
        if (visible) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        etPwd.setSelection(etPwd.getText().length());
    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /*登录请求方法*/
    private void submitLogin() {
        // Applies the same phone checks as onTvCodeClicked, then the mode-specific checks.
        phone = etPhone.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "请输入正确的手机号码");
            return;
        }
        // Password mode sends an empty SMS code, and SMS mode sends an empty password; the
        // presenter gets the mode in loginType.
        if (loginType == 1) {
            password = etPwd.getText().toString().trim();
            if (password == null || "".equals(password)) {
                com.jess.arms.utils.ArmsUtils.makeText(this, "请输入登录密码");
                return;
            }
            // For example, "abc123" passes, while "abcdef" fails the letter-and-digit check and
            // "a1" fails the 6–20 length range.
            if(!validatePassword(password))return;
            if (checkNetworkConnected()) mPresenter.login(loginType, "", password, phone);
        } else if (loginType == 2) {
            smsCode = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                com.jess.arms.utils.ArmsUtils.makeText(this, "请输入短信验证码");
                return;
            }
            // The SMS code must be exactly 6 characters, unlike the captcha, which accepts 4 to 6.
            if (smsCode.length() != 6) {
                com.jess.arms.utils.ArmsUtils.makeText(this, "请输入正确的短信验证码");
                return;
            }
            if (checkNetworkConnected()) mPresenter.login(loginType, smsCode, "", phone);
        }
    }

    /**
     * Shows its own toast and returns false on the first failed rule, so callers only need to
     * stop.
     */
    private boolean validatePassword(String password) {
        if (password == null || "".equals(password) || password.length() < 6 || password.length() > 20) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "登录密码格式不正确");
            return false;
        }
        if (!PasswordUtils.containsLetterAndDigit(password)) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "密碼必须包含字母、數字兩種");
            return false;
        }
        return true;
    }

    @Override
    public void showSmsImage(Response<BaseResponse<SmsImgBean>> response) {
        // The else branch also runs when the request succeeded but the views are already unbound
        // or the body has no data.
        if (ResponseHandler.isSuccess(response) && ivCaptcha != null && response.body().getData() != null) {
            captchaRandomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else ResponseHandler.handleErrorResponse(hostActivity, response);
    }

    @Override
    public void onSmsCodeSent(Response<BaseResponse> response) {
        // Success is checked twice: first the response itself through ResponseHandler, then the
        // flag inside the body. Either failure goes to the shared error handler.
        if (ResponseHandler.isSuccess(response)) {
            if (response.body().isSuccess()) {
                // Locks the phone field so the number cannot be changed while the countdown runs;
                // the countdown's last tick unlocks it.
                etPhone.setCursorVisible(false);
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
                // Sent without delay, so the button shows the full count at once.
                countdownHandler.sendEmptyMessage(messageWhat);
            } else ResponseHandler.handleErrorResponse(hostActivity, response);
        } else ResponseHandler.handleErrorResponse(hostActivity, response);
    }

    @Override
    public void showToken(Response<BaseResponse<TokenBean>> response) {
        if (ResponseHandler.isSuccess(response)) {
            if (response.body().isSuccess()) {
                // Saves the phone read in submitLogin, which initData prefills next time, and the
                // token from the response body.
                SharedPrefUtils.put(hostActivity, "com.quataro.zhuansongyuan.ACCESS_LAST_USER", phone);
                SharedPrefUtils.put(hostActivity, "com.quataro.zhuansongyuan.ACCESS_TOKEN", response.body().getData().getToken());
                // The activity is finished only in onArrival, so it stays open if navigation never
                // reaches that callback. onLost shows the unmatched path and group.
                ARouter.getInstance().build("/app/squrabmainarouter/main").navigation(hostActivity, new NavigationCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        Toast.makeText(hostActivity, "There's no route matched!\n" +
                                " Path = [" + postcard.getPath() + "]\n" +
                                " Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        // Finishing here means a failed or interrupted route leaves the login
                        // screen in place.
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
            } else ResponseHandler.handleErrorResponse(hostActivity, response);
        } else ResponseHandler.handleErrorResponse(hostActivity, response);
    }

    @Override
    public void onDestroy() {
        // Removes pending ticks before dropping the handler so no delayed message updates views
        // after the activity is destroyed.
        if (countdownHandler != null) {
            if (countdownHandler.hasMessages(messageWhat)) {
                countdownHandler.removeMessages(messageWhat);
            }
            countdownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Empty override: back presses do nothing on this screen.
     */
    @Override
    public void onBackPressedSupport() {

    }

    /*
     * 倒计时返回
     */
    private void initCountdownHandler() {
        // Each tick shows the remaining count, decrements it and reposts itself after
        // AppConstant.ConfigLimit.TIME_one_second. If the total were 3, the button would read 3,
        // 2, 1, and the fourth tick would find 0 and restore the button.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == messageWhat) {
                    if (countdownRemaining > 0) {
                        tvCode.setText("重新发送(" + countdownRemaining + ")");
                        tvCode.setBackgroundResource(R.drawable.background_round_unclick);
                        tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        countdownRemaining--;
                        tvCode.setEnabled(false);
                        countdownHandler.sendEmptyMessageDelayed(messageWhat, AppConstant.ConfigLimit.TIME_one_second);
                    } else {
                        // Resets the count, re-enables the send button and unlocks the phone field
                        // that onSmsCodeSent locked.
                        countdownRemaining = countdownTotal;
                        tvCode.setText(getResources().getString(R.string.change_pay_code_text_4));
                        tvCode.setBackgroundResource(R.drawable.corner_blueline_background);
                        tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.app_blue_color));
                        tvCode.setEnabled(true);
                        etPhone.setFocusable(true);
                        etPhone.setCursorVisible(true);
                        etPhone.setFocusableInTouchMode(true);
                        etPhone.requestFocus();
                        // Nothing is re-posted here, so the countdown stops until onSmsCodeSent
                        // sends a new message 0.
                        countdownHandler.removeMessages(messageWhat);
                    }
                }
            }
        };
    }

}
