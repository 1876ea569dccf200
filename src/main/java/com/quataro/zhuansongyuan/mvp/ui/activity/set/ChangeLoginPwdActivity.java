/*
 * Changes a logged-in user's password after SMS verification. initData leaves at once when no user
 * info is stored; otherwise it shows the phone and asks the presenter for an image captcha, whose
 * random string showSmsImage keeps. The code button checks the typed captcha and requests an SMS.
 * A successful reply starts a handler countdown that disables the button until it ends. Submit
 * checks the code and both passwords before calling changePassword. A successful reply clears the
 * session and routes to the login screen, so the captcha must load before an SMS can be requested.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.PasswordUtils;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.ChangeLoginPwdComponent;
import com.quataro.zhuansongyuan.di.module.ChangeLoginPwdModule;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeContract;
import com.quataro.zhuansongyuan.mvp.presenter.ChangeLoginPwdPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

public class ChangeLoginPwdActivity extends BaseSupportActivity<ChangeLoginPwdPresenter> implements SmsImgCodeContract.View2 {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_re)
    EditText etPwdRe;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private String phone;
    /**
     * Comes from the last captcha response and is sent with the SMS request; it stays null until a
     * captcha loads, and each reload replaces it.
     */
    private String randomStr;
    private int smsType = Api.CodeType.Update_password_code_type;
    private String verifyCode;
    private String newPwd;
    private String confirmPwd;
    private String captchaText;

    private static int sSendCount = 0;
    /**
     * Created in initData and nulled in onDestroy; onSmsCodeSent relies on it existing.
     */
    private Handler countdownHandler;
    private final int countdownTotal = AppConstant.ConfigLimit.TIME_INTERVAL_VALUE;
    /**
     * The only message code; as a final int set from a constant, it can serve as the case label in
     * handleMessage.
     */
    private final int messageWhat = 0;
    /**
     * Counts down once per tick and returns to countdownTotal when it reaches zero.
     */
    private int remainingSeconds = countdownTotal;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChangeLoginPwdComponent
                .builder()
                .initialize(appComponent)
                .changeLoginPwdModule(new ChangeLoginPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Later click handlers call getUserInfo().getPhone() without a null check, so this early
        // exit is what guards them.
        if (QuataroApplication.getUserInfo() == null) {
            finish();
            return;
        }
        toolbarTitle.setText(getResources().getString(R.string.setting_text_3));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        tvPhone.setText(QuataroApplication.getUserInfo().getPhone());

        // The captcha is requested only when the network check passes; otherwise the user has to
        // tap the captcha image to load it.
        if (checkNetworkConnected()) {
            mPresenter.loadCaptcha();
        }

        // init countdown message
        initCountdownHandler();
    }

    //prevent multiple consecutive click
    @OnClick({R.id.fl_toolbar_left, R.id.iv_captcha, R.id.tvCode, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left: //返回
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                finish();
                break;
            case R.id.iv_captcha:
                // Each tap requests a fresh captcha, and its reply overwrites randomStr.
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                if (checkNetworkConnected()) {
                    mPresenter.loadCaptcha();
                }
                break;
            case R.id.tvCode: //获取验证码
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                captchaText = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(captchaText)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                    return;
                }
                // The trimmed captcha must be 4 to 6 characters long, so "abc" is rejected and
                // "abcd" passes.
                if (captchaText.length() < 4 || captchaText.length() > 6) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                    return;
                }
                // The phone is read from the stored user info, not from the text shown in tvPhone.
                phone = QuataroApplication.getUserInfo().getPhone();
                if (checkNetworkConnected()) {
                    mPresenter.sendSmsCode(smsType, captchaText, randomStr, phone);
                }
                break;
            case R.id.btnSubmit://提交
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                phone = QuataroApplication.getUserInfo().getPhone();
                verifyCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                    return;
                }
                // The SMS code must be exactly 6 characters after trimming.
                if (verifyCode.length() != 6) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                    return;
                }

                newPwd = etPwd.getText().toString().trim();
                // isValidPassword shows its own message, so this branch just returns.
                if (!isValidPassword(newPwd)) {
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                    return;
                }
                confirmPwd = etPwdRe.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPwd)) {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                    return;
                }
                // isPasswordMatch checks the confirmation separately and compares it with the new
                // password.
                if (!isPasswordMatch(newPwd, confirmPwd)) {
                    return;
                }

                if (checkNetworkConnected()) {
                    mPresenter.changePassword("", verifyCode, newPwd);
                }
                break;
        }
    }

    /**
     * Accepts 6 to 20 characters inclusive, then requires PasswordUtils.containsLetterAndDigit to
     * return true; "abc12" fails the length check before the content check runs.
     */
    private boolean isValidPassword(String password){
        if (password == null || "".equals(password)
                || password.length() < 6
                || password.length() > 20){
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
            return false;
        }
        if (!PasswordUtils.containsLetterAndDigit(password)){
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
            return false;
        }
        return true;
    }

    /**
     * Repeats the 6 to 20 length check on the confirmation, then requires an exact, case-sensitive
     * match with the password.
     */
    private boolean isPasswordMatch(String password, String confirmPassword){
        if (confirmPassword == null || "".equals(confirmPassword)
                || confirmPassword.length() < 6
                || confirmPassword.length() > 20){
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
            return false;
        }
        if (!password.equals(confirmPassword)){
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Pending countdown messages are removed so no tick touches tvCode after the activity is
        // destroyed.
        if (countdownHandler != null) {
            if (countdownHandler.hasMessages(messageWhat)) {
                countdownHandler.removeMessages(messageWhat);
            }
            countdownHandler = null;
        }
        super.onDestroy();
    }

    private void initCountdownHandler() {
        // A Handler created without a looper binds to the calling thread's looper, so ticks run on
        // the thread that ran initData.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case messageWhat: {
                        // With a total of 3, successive ticks show 3, 2 and 1 with the button
                        // disabled, each tick scheduling the next one a second later; the fourth
                        // tick finds 0 and restores the button.
                        if (remainingSeconds > 0) {
                            tvCode.setText(remainingSeconds + "");
                            tvCode.setBackgroundResource(R.drawable.background_round_unclick);
                            tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                            remainingSeconds--;
                            tvCode.setEnabled(false);
                            countdownHandler.sendEmptyMessageDelayed(messageWhat, AppConstant.ConfigLimit.TIME_one_second);
                        } else {
                            // Resetting here means the next successful send starts the countdown
                            // from the full total again.
                            remainingSeconds = countdownTotal;
                            tvCode.setText(
                                    getResources().getString(R.string.change_pay_code_text_4));
                            tvCode.setBackgroundResource(R.drawable.corner_blueline_background);
                            tvCode.setTextColor(
                                    ContextCompat.getColor(hostActivity, R.color.app_blue_color));
                            tvCode.setEnabled(true);
                            countdownHandler.removeMessages(messageWhat);
                        }
                        break;
                    }
                }

            }
        };
    }

    @Override
    public void showSmsImage(Response<BaseResponse<SmsImgBean>> response) {
        // The null check on ivCaptcha skips the image when views are gone; a failed or empty
        // response goes to the shared error handler.
        if (ResponseHandler.isSuccess(response) && ivCaptcha != null
                && response.body().getData() != null) {
            randomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onSmsCodeSent(Response<BaseResponse> response) {
        // The countdown starts only when both the HTTP response and the body's success flag pass;
        // sendEmptyMessage runs the first tick without delay.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            countdownHandler.sendEmptyMessage(messageWhat);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onSmsCodeVerified(Response<BaseResponse> response) {
        // Submit is re-enabled on every reply, successful or not.
        btnSubmit.setEnabled(true);
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            AppUtils.showToast(hostActivity, getResources().getString(R.string.cash_info_text_19_2),
                    getResources().getDrawable(R.drawable.change_over), 0);
            logoutAndGoToLogin();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    private void logoutAndGoToLogin(){
        //When the password is changed, jump back to the login activity.
        QuataroApplication.setUserInfo(null);
        SharedPrefUtils.put(hostActivity, "com.quataro.zhuansongyuan.ACCESS_TOKEN", "");

        // ARouter resolves the login route. onArrival finishes this activity so Back does not
        // return to it, and onLost shows a toast with the unmatched path and group.
        ARouter.getInstance().build("/app/squrabloginarouter/login") //目标组件的页面路由
                .navigation(hostActivity, new NavigationCallback(){
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Toast.makeText(hostActivity, "There's no route matched!\n" + " Path = [" + postcard.getPath()
                                + "]\n" + " Group = [" + postcard.getGroup() + "", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
    }
}
