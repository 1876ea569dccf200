/*
 * Lets a user set a new login password after proving control of a phone number. On start it loads
 * a picture captcha and keeps that image's random string for the SMS request. The code button
 * checks the captcha and phone, locks the phone field and asks the presenter for an SMS code; a
 * successful reply starts a Handler-driven countdown that keeps the button disabled and finally
 * unlocks the phone field. Submit checks the phone, the SMS code and both passwords, then asks the
 * presenter to save the new password. Replies arrive through the SmsImgCodeRetryContract.View2
 * callbacks, and a successful save shows a toast and closes the screen.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.PasswordUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.ForgetLoginPwdComponent;
import com.quataro.zhuansongyuan.di.module.ForgetLoginPwdModule;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeRetryContract;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetLoginPwdPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

public class ForgetLoginPwdActivity extends BaseSupportActivity<ForgetLoginPwdPresenter>
    implements SmsImgCodeRetryContract.View2 {
    /**
     * The bound fields have package access, so the binding class in the same package can assign
     * and clear them; they are null after unbind.
     */
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left) ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left) AutoFrameLayout flToolbarLeft;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_captcha) EditText etCaptcha;
    @BindView(R.id.iv_captcha) ImageView ivCaptcha;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.et_pwd_re) EditText etPwdRe;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.checkbox_pwd) CheckBox checkboxPwd;
    @BindView(R.id.checkbox_pwd_re) CheckBox checkboxPwdRe;

    // 短信验证码类型
    private int smsType = Api.CodeType.Check_user_code_type;

    /**
     * These are filled from the inputs at click time and then reused: captcha, randomStr and phone
     * go to sendSmsCode, while phone, smsCode and password go to submitNewPassword.
     */
    private String captcha;
    /**
     * Only showSmsImage sets this, from the captcha reply; until a captcha has loaded it is null
     * when the SMS request sends it.
     */
    private String randomStr;
    private String smsCode;
    private String phone;
    private String password;
    private String passwordConfirm;

    // 重试间隔时间
    private final int maxCountdown = AppConstant.ConfigLimit.TIME_INTERVAL_VALUE;
    // 倒计时message的what
    private final int messageWhat = 0;
    /**
     * Seconds left to show on the next tick; each tick lowers it by one, and it is reset to
     * maxCountdown when the countdown ends.
     */
    private int countdownSeconds;

    /**
     * Created in initData and set to null in onDestroy; the countdown ticks are its messages with
     * what == messageWhat.
     */
    private Handler countdownHandler;
    private static int counter = 0;

    public ForgetLoginPwdActivity() {
        // Starting at the full value means the first tick shows maxCountdown.
        this.countdownSeconds = this.maxCountdown;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter and passes this activity to the module as the view that receives the
        // presenter's replies.
        ForgetLoginPwdComponent.builder()
            .initialize(appComponent)
            .forgetLoginPwdModule(new ForgetLoginPwdModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The view ids bound to the fields belong to this layout.
        return R.layout.activity_forget_login_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.login_text_5));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);

        // Toggling a checkbox switches the matching field between visible and masked text.
        checkboxPwd.setOnCheckedChangeListener(
            (CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the cursor is put back at the end of the text.
                etPwd.setSelection(etPwd.getText().length());
            });

        checkboxPwdRe.setOnCheckedChangeListener(
            (CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    etPwdRe.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwdRe.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                etPwdRe.setSelection(etPwdRe.getText().length());
            });

        // With no connection no captcha is requested here; tapping the image tries again.
        if (checkNetworkConnected()) {
            // 获取图形验证码相关
            mPresenter.loadCaptcha();
        }
        // 获取验证码倒计时
        createCountdownHandler();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Each branch first checks AppUtils.isRepeatedClick() and returns on a repeat, in addition to
     * the listener's own debouncing.
     */
    @OnClick({ R.id.fl_toolbar_left, R.id.iv_captcha, R.id.tvCode, R.id.btnSubmit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                finish();
                break;
            case R.id.iv_captcha:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                // Tapping the image reloads the captcha, and the reply replaces randomStr as well.
                if (checkNetworkConnected()) {
                    mPresenter.loadCaptcha();
                }
                break;
            // 获取短信验证码
            case R.id.tvCode:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }

                captcha = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入图片验证码");
                    return;
                }
                // The captcha must be 4 to 6 characters after trimming, so "abc" is rejected and
                // "abcd" passes.
                if (captcha.length() < 4 || captcha.length() > 6) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入正确的图片验证码");
                    return;
                }

                phone = etPhone.getText().toString().trim();
                if (phone == null || "".equals(phone)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入手机号码");
                    return;
                }
                // The phone must be exactly 11 characters after trimming; this check does not test
                // for digits.
                if (phone.length() != 11) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入正确的手机号码");
                    return;
                }
                if (checkNetworkConnected()) {
                    // The phone field is locked before the request so the number the code goes to
                    // cannot be edited. onSmsCodeSent unlocks it if the request fails, and the end
                    // of the countdown unlocks it after a success.
                    etPhone.setCursorVisible(false);
                    etPhone.setFocusable(false);
                    etPhone.setFocusableInTouchMode(false);
                    mPresenter.sendSmsCode(smsType, captcha, randomStr, phone);
                }
                break;
            // 提交新登录密码
            case R.id.btnSubmit:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }

                // Submit reads the phone field again instead of relying on the value the code
                // button saved.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入正确的手机号码");
                    return;
                }

                smsCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入短信验证码");
                    return;
                }
                // The SMS code must be exactly 6 characters, so "12345" fails.
                if (smsCode.length() != 6) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入正确的短信验证码");
                    return;
                }

                //判断密码的位数
                password = etPwd.getText().toString().trim();
                // isValidPassword shows its own toast when it fails, so this branch returns
                // without one; an empty password is already rejected at this step.
                if (!isValidPassword(password)) return;
                if (TextUtils.isEmpty(password)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入新登录密码");
                    return;
                }

                //判断密码的位数
                passwordConfirm = etPwdRe.getText().toString().trim();
                if (TextUtils.isEmpty(passwordConfirm)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "前后两次输入的新登录密码不一致");
                    return;
                }

                // isPasswordMatch also shows its own toast, and it covers both the length of the
                // confirmation and whether the two entries match.
                if (!isPasswordMatch(password, passwordConfirm)) return;

                // The outcome arrives in onSmsCodeVerified().
                if (checkNetworkConnected()) {
                    // 校验验证码
                    mPresenter.submitNewPassword(phone, smsCode, password);
                }

                break;
        }
    }

    /**
     * Accepts a trimmed password of 6 to 20 characters that PasswordUtils.containsLetterAndDigit
     * approves. For example, "ab1" fails the length check and "abcdef" fails the letter-and-digit
     * check. Each failure shows one toast and returns false.
     */
    private boolean isValidPassword(String password) {
        if (password == null
                || "".equals(password)
                || password.length() < 6
                || password.length() > 20) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "登录密码格式不正确");
            return false;
        }

        if (!PasswordUtils.containsLetterAndDigit(password)) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "密碼必须包含字母、數字兩種");
            return false;
        }

        return true;
    }

    /**
     * Rejects a confirmation outside 6 to 20 characters before comparing, then requires an exact,
     * case-sensitive match. Both failures show the same mismatch toast.
     */
    private boolean isPasswordMatch(String password, String passwordConfirm) {
        if (passwordConfirm == null
                || "".equals(passwordConfirm)
                || passwordConfirm.length() < 6
                || passwordConfirm.length() > 20) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "两次登录密码不一致");
            return false;
        }

        if (!password.equals(passwordConfirm)) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "两次登录密码不一致");
            return false;
        }

        return true;
    }

    @Override
    public void showSmsImage(Response<BaseResponse<SmsImgBean>> response) {
        // 获取图形验证码
        if (ResponseHandler.isSuccess(response) && ivCaptcha != null
                && response.body().getData() != null) {
            // The random string is kept for sendSmsCode, which pairs the typed captcha with this
            // image.
            randomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else {
            // This branch also runs when ivCaptcha is already null or the reply has no data, so
            // those cases go through the shared error handler too.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /**
     * SMS request reply. Success starts the countdown; after a failure tvCode stays enabled and
     * the phone field is unlocked again.
     */
    @Override
    public void onSmsCodeSent(Response<BaseResponse> response) {
        // 获取验证码短信
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // The first tick runs at once; each tick then posts the next one a second later. A
            // chain already running is dropped first, so two replies never tick together.
            countdownHandler.removeMessages(messageWhat);
            countdownHandler.sendEmptyMessage(messageWhat);
        } else {
            etPhone.setFocusable(true);
            etPhone.setCursorVisible(true);
            etPhone.setFocusableInTouchMode(true);
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onSmsCodeVerified(Response<BaseResponse> response) {
        // 校验短信验证码
        btnSubmit.setEnabled(true);
        // Success needs both the HTTP-level check and the body's own success flag.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            AppUtils.showToast(hostActivity,
                    getResources().getString(R.string.cash_info_text_19),
                    getResources().getDrawable(R.drawable.change_over),
                    0);
            // The screen closes only after a reply that passes both checks.
            finish();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed before super.onDestroy(), so no tick updates tvCode or etPhone
        // after the activity is torn down.
        if (null != countdownHandler) {
            if (countdownHandler.hasMessages(messageWhat)) {
                countdownHandler.removeMessages(messageWhat);
            }
            countdownHandler = null;
        }

        super.onDestroy();
    }

    /**
     * Handler on the current thread's looper, which is the UI thread because initData(Bundle) calls this.
     * Labels run from 60 down to 1, one per second, and the tick showing 0 restores the button
     * about 60 s after the first.
     */
    private void createCountdownHandler() {
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any other message id is ignored.
                if (msg.what == messageWhat) {
                    if (countdownSeconds > 0) {
                        // For example, if countdownSeconds starts at 3, the ticks show 3, 2 and 1
                        // a second apart, and the fourth tick takes the else branch.
                        tvCode.setText("重新发送(" + countdownSeconds + ")");
                        tvCode.setBackgroundResource(R.drawable.background_round_unclick);
                        tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        countdownSeconds--;
                        // The button is disabled on every tick, so it cannot be tapped during the
                        // countdown.
                        tvCode.setEnabled(false);

                        // 延时一秒再执行倒计时
                        countdownHandler.sendEmptyMessageDelayed(messageWhat, AppConstant.ConfigLimit.TIME_one_second);
                    } else {
                        // Resetting here lets the next successful SMS request count down from the
                        // full value again.
                        countdownSeconds = maxCountdown;
                        tvCode.setText(getResources().getString(R.string.change_pay_code_text_4));
                        tvCode.setBackgroundResource(R.drawable.corner_blueline_background);
                        tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.app_blue_color));
                        tvCode.setEnabled(true);
                        etPhone.setFocusable(true);
                        etPhone.setCursorVisible(true);
                        etPhone.setFocusableInTouchMode(true);
                        etPhone.requestFocus();
                        // Nothing is re-posted in this branch, so the chain stops; removing
                        // messages also drops any tick queued by an overlapping chain.
                        countdownHandler.removeMessages(messageWhat);
                    }
                }
            }
        };
    }
}
