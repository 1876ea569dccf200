package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.ForgetPayPwdComponent;
import com.quataro.zhuansongyuan.di.module.ForgetPayPwdModule;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetPayPwdPresenter;

import retrofit2.Response;

/**
 * 忘记支付密码：图片验证码换短信验证码（核对身份类型），再两次输入新支付密码。
 * 与重设支付密码用同一个布局。
 */
public class ForgetPayPwdActivity extends BaseSupportActivity<ForgetPayPwdPresenter>
        implements SmsImgCodeResendContract.View2, View.OnClickListener {
    private EditText etCaptcha;
    private ImageView ivCaptcha;
    private EditText etCode;
    private TextView tvCode;
    private EditText etPwd;
    private EditText etPwdRe;

    private String phone;
    private String randomStr;

    // 获取验证码倒计时
    private final CountDownTimer countDown = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            tvCode.setText(R.string.change_pay_code_text_4);
            tvCode.setEnabled(true);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ForgetPayPwdComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ForgetPayPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (QuataroApplication.getUserInfo() == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.forget_pay_pwd_title));
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.nav_icon_return_nor);
        phone = QuataroApplication.getUserInfo().getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        etCaptcha = findViewById(R.id.et_captcha);
        ivCaptcha = findViewById(R.id.iv_captcha);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tvCode);
        etPwd = findViewById(R.id.et_pwd);
        etPwdRe = findViewById(R.id.et_pwd_re);
        for (int id : new int[]{R.id.fl_toolbar_left, R.id.iv_captcha, R.id.tvCode, R.id.btnSubmit}) {
            findViewById(id).setOnClickListener(this);
        }
        if (checkNetworkConnected()) {
            mPresenter.loadCaptcha();
        }
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                finish();
                break;
            case R.id.iv_captcha:
                if (checkNetworkConnected()) {
                    mPresenter.loadCaptcha();
                }
                break;
            case R.id.tvCode:
                String captcha = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)) {
                    ArmsUtils.makeText(hostActivity, "请输入图片验证码");
                    return;
                }
                if (captcha.length() < 4 || captcha.length() > 6) {
                    ArmsUtils.makeText(hostActivity, "请输入正确的图片验证码");
                    return;
                }
                // 参数按 sendSms 的顺序：类型、图片验证码、图片随机串、手机号
                if (checkNetworkConnected()) {
                    mPresenter.resetPayPwd(Api.CodeType.Check_user_code_type, captcha, randomStr, phone);
                }
                break;
            case R.id.btnSubmit:
                String code = etCode.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String pwdRe = etPwdRe.getText().toString().trim();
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
                if (!pwd.equals(pwdRe)) {
                    ArmsUtils.makeText(hostActivity, "两次支付密码不一致");
                    return;
                }
                // 参数按 ForgetPayPwdModel 的顺序：支付密码、再次输入、短信验证码
                if (checkNetworkConnected()) {
                    mPresenter.verifyCode(pwd, pwdRe, code);
                }
                break;
        }
    }

    @Override
    public void showSmsImage(Response<BaseResponse<SmsImgBean>> response) {
        if (ResponseHandler.isSuccess(response) && response.body().getData() != null) {
            randomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onSmsCodeSent(Response<BaseResponse> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            tvCode.setEnabled(false);
            countDown.start();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onSmsCodeVerified(Response<BaseResponse> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            AppUtils.showToast(hostActivity, getResources().getString(R.string.cash_info_text_19),
                    getResources().getDrawable(R.drawable.change_over), 0);
            finish();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }
}
