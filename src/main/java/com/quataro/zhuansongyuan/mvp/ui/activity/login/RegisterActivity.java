/*
 * Drives a registration screen: the user loads an image captcha, requests an SMS code with it,
 * then submits phone, SMS code and a password twice, and on success is saved as the logged-in user
 * and routed to the main screen. Clicks go through onViewClicked, which checks input locally and
 * then calls the presenter. The presenter's replies come back through the three SmsTokenView
 * callbacks. The captcha's random string saved by onSmsImgCode is sent with the typed captcha when
 * a code is requested. A successful code request starts a self-reposting countdown on a Handler
 * that disables the code button and locks the phone field until it ends.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.PasswordUtils;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.DaggerRegisterComponent;
import com.quataro.zhuansongyuan.di.module.RegisterModule;
import com.quataro.zhuansongyuan.mvp.contract.SmsTokenContract;
import com.quataro.zhuansongyuan.mvp.presenter.RegisterPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;
import timber.log.Timber;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseSupportActivity<RegisterPresenter>
        implements SmsTokenContract.SmsTokenView {

    /**
     * RegisterActivity_ViewBinding fills these view fields by finding each id in the inflated
     * layout, and sets them back to null on unbind.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_re)
    EditText etPwdRe;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ll_soft)
    FrameLayout llSoft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    /**
     * Random string returned with the latest captcha image. It is null until onSmsImgCode first
     * succeeds and is replaced on each reload, so a code request pairs the typed captcha with the
     * image last loaded.
     */
    private String captchaRandomStr;
    /**
     * Code type sent with every SMS request from this screen; nothing here changes it.
     */
    private int captchaType = Api.CodeType.Register_code_type;
    private String captcha;
    private static int sInstanceCount = 0;

    /**
     * Created in initData and set to null in onDestroy; onSmsCodeSent and the handler's own ticks
     * post to it.
     */
    private Handler countdownHandler;
    private final int countdownSeconds = AppConstant.ConfigLimit.TIME_INTERVAL_VALUE;
    /**
     * This is the "what" of every countdown tick; the handler acts only on it.
     */
    private final int messageWhat = 0;
    /**
     * Seconds left to show in the countdown. It drops by one per tick and is reset to
     * countdownSeconds when it reaches zero, so the next request counts the full interval again.
     */
    private int remainingSeconds = countdownSeconds;
    /**
     * Input values are read from the fields on each click and kept here; onLoginToken later reads
     * phone to store it as the last user.
     */
    private String phone;
    private String smsCode;
    private String password;
    private String passwordRepeat;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component, with this activity passed to RegisterModule as the view,
        // and injects this activity's dependencies.
        DaggerRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register; //这里返回一个 Activity 对应的 layout.xml 文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.login_text_6));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        // The first captcha image is fetched only when the network check passes; otherwise the
        // image stays empty until the user taps it to reload.
        if (checkNetworkConnected()) {
            mPresenter.loadSmsImg();
        }
        // This must exist before any SMS success reply arrives, because onSmsCodeSent posts to
        // this handler.
        initCountdownHandler();
    }

    /**
     * 获取验证码图片返回
     */
    @Override
    public void onSmsImgCode(Response<BaseResponse<SmsImgBean>> response) {
        // A failed call, a reply without data, or a cleared image view all go to the shared error
        // handler instead of loading the image.
        if (ResponseHandler.isSuccess(response) && ivCaptcha != null
                && response.body().getData() != null) {
            captchaRandomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void onSmsCodeSent(Response<BaseResponse> response) {
        // Both the HTTP-level check and the body's own success flag must pass before the countdown
        // starts.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // The phone field is locked so the number cannot change while the code is counting
            // down; the countdown's final tick unlocks it.
            etPhone.setCursorVisible(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            // Sending with no delay shows the first tick at once; each tick then reposts itself.
            countdownHandler.sendEmptyMessage(messageWhat);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /**
     * 登录返回
     */
    @Override
    public void onLoginToken(Response<BaseResponse<TokenBean>> response) {
        // Registration replies arrive here. Success is handled as a login: the phone is stored as
        // the last user along with the returned token.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            SharedPrefUtils.put(hostActivity, "com.quataro.zhuansongyuan.ACCESS_LAST_USER", phone);
            SharedPrefUtils.put(hostActivity, "com.quataro.zhuansongyuan.ACCESS_TOKEN", response.body().getData().getToken());
            Timber.d("Access token saved");
            // Opens the main screen through ARouter. This screen finishes only in onArrival, so if
            // no route matches, a long toast shows the path and group and the user stays on this
            // screen.
            ARouter.getInstance()
                    .build("/app/squrabmainarouter/main")
                    .navigation(hostActivity, new NavigationCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            Toast.makeText(hostActivity, "There's no route matched!\n" +
                                            " Path = [" + postcard.getPath() + "]\n" +
                                            " Group = [" + postcard.getGroup() + "]",
                                    Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        @Override
                        public void onFound(Postcard postcard) {
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                        }

                    });
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.btnSubmit, R.id.fl_toolbar_left, R.id.tvCode, R.id.iv_captcha, R.id.tv_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit: {
                // Each branch first drops rapid repeat clicks through AppUtils.isRepeatedClick,
                // returning before any check runs.
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                // Checks run in order: phone, SMS code, password, repeated password, agreement
                // box. The first failing check shows its toast and breaks, so one tap shows one
                // message. The phone passes only with exactly 11 characters, so 10 or 12 fail. The
                // SMS code needs exactly 6.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(hostActivity, "请输入手机号码");
                    break;
                } else if (phone.length() != 11) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的手机号码");
                    break;
                }
                smsCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    ArmsUtils.makeText(hostActivity, "请输入短信验证码");
                    break;
                } else if (smsCode.length() != 6) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的短信验证码");
                    break;
                }
                password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ArmsUtils.makeText(hostActivity, "请设置登录密码");
                    break;
                }else if(!checkPasswordFormat(password)){
                    break;
                }
                passwordRepeat = etPwdRe.getText().toString().trim();
                if (TextUtils.isEmpty(passwordRepeat)) {
                    ArmsUtils.makeText(hostActivity, "请再次输入登录密码");
                    break;
                } else if (!checkPasswordsMatch(password, passwordRepeat)) {
                    // checkPasswordsMatch has already shown its toast.
                    break;
                } else if (!cbAgree.isChecked()) {
                    ArmsUtils.makeText(hostActivity, "请勾选《用户服务协议》");
                    break;
                }
                if (checkNetworkConnected()) {
                    // Registration is sent through presenter.register. A successful reply arrives in
                    // onLoginToken.
                    mPresenter.register(smsCode, phone, password);
                }
                break;
            }
            case R.id.fl_toolbar_left:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                finish();
                break;

            // Tapping the captcha image fetches a new one, which replaces captchaRandomStr when it
            // arrives.
            case R.id.iv_captcha:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                if (checkNetworkConnected()) {
                    mPresenter.loadSmsImg();
                }
                break;

            case R.id.tvCode:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                // The captcha must be 4 to 6 characters inclusive, so 3 or 7 are rejected. It is
                // checked before the phone, so with both wrong only the captcha toast appears.
                captcha = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)) {
                    ArmsUtils.makeText(hostActivity, "请输入图片验证码");
                    break;
                } else if (captcha.length() < 4 || captcha.length() > 6) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的图片验证码");
                    break;
                }
                phone = etPhone.getText().toString().trim();
                if (phone == null || "".equals(phone)) {
                    ArmsUtils.makeText(hostActivity, "请输入手机号码");
                    break;
                } else if (phone.length() != 11) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的手机号码");
                    break;
                }
                if (checkNetworkConnected()) {
                    // Sends the saved captchaRandomStr together with the typed captcha; a success
                    // reply reaches onSmsCodeSent and starts the countdown.
                    mPresenter.sendSmsCode(captchaType, captcha, captchaRandomStr, phone);
                }
                break;
            case R.id.tv_web: {
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                // Opens the web-view route with the page address in a Bundle under
                // Key_webview_url. Unlike onLoginToken, no NavigationCallback is given.
                Bundle bundle = new Bundle();
                bundle.putString("Key_webview_url", "https://static.example/h5/driver-privacy.html");
                ARouter.getInstance().build("/app/squrabmainarouter/webview").with(bundle).navigation();
                break;
            }
        }
    }

    /**
     * 校验两次输入密码是否相同
     */
    private boolean checkPasswordsMatch(String pw1, String pw2) {
        // Returns true only when pw2 is 6 to 20 characters long and equals pw1; both failure cases
        // show the same toast.
        if (pw2 == null || "".equals(pw2) || pw2.length() < 6 || pw2.length() > 20) {
            ArmsUtils.makeText(hostActivity, "两次登录密码不一致");
            return false;
        } else if (!pw1.equals(pw2)) {
            ArmsUtils.makeText(hostActivity, "两次登录密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 校验新密码格式
     */
    private boolean checkPasswordFormat(String password) {
        // Accepts 6 to 20 characters (5 or 21 fail) that also pass
        // PasswordUtils.containsLetterAndDigit. Each failure shows its own toast and returns
        // false.
        if (password == null || "".equals(password) || password.length() < 6 || password.length() > 20) {
            ArmsUtils.makeText(hostActivity, "登录密码格式不正确");
            return false;
        } else if (!PasswordUtils.containsLetterAndDigit(password)) {
            ArmsUtils.makeText(hostActivity, "密碼必须包含字母、數字兩種");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed before the handler is dropped, so no delayed tick runs against
        // the finishing activity.
        if (countdownHandler != null) {
            if (countdownHandler.hasMessages(messageWhat)) {
                countdownHandler.removeMessages(messageWhat);
            }
            countdownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 初始获取验证码handler
     */
    private void initCountdownHandler() {
        // A tick with remainingSeconds above zero shows the count, disables tvCode and reposts
        // itself after TIME_one_second. With countdownSeconds = 3, the labels read 3, 2 and 1, and
        // the fourth tick restores the button, unlocks the phone field and resets the count.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == messageWhat) {
                    if (remainingSeconds > 0) {
                        tvCode.setText(("重新发送")
                                + "(" + remainingSeconds + ")");
                        tvCode.setBackgroundResource(R.drawable.background_round_unclick);
                        tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        // The decrement comes before the repost, so the next tick shows one less.
                        remainingSeconds -= 1;
                        tvCode.setEnabled(false);
                        countdownHandler.sendEmptyMessageDelayed(messageWhat, AppConstant.ConfigLimit.TIME_one_second);
                    } else {
                        remainingSeconds = countdownSeconds;
                        tvCode.setText(getResources()
                                .getString(R.string.change_pay_code_text_4));
                        tvCode.setBackgroundResource(R.drawable.corner_blueline_background);
                        tvCode.setTextColor(ContextCompat.getColor(hostActivity, R.color.app_blue_color));
                        tvCode.setEnabled(true);
                        etPhone.setFocusable(true);
                        etPhone.setCursorVisible(true);
                        etPhone.setFocusableInTouchMode(true);
                        etPhone.requestFocus();
                        // Clears any tick still queued so the countdown stops at this point.
                        countdownHandler.removeMessages(messageWhat);
                    }
                }
            }
        };
    }
}
