/*
 * Forgotten-password variant of PayPwdActivity. It supplies the title, the captcha load, the SMS
 * request with the user-check code type, and the final submit through its own presenter. The base
 * class runs validation, the countdown and the result handling. Unlike the reset variant, it looks
 * up its views itself in initData.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.di.component.ForgetPayPwdComponent;
import com.quataro.zhuansongyuan.di.module.ForgetPayPwdModule;
import com.quataro.zhuansongyuan.mvp.contract.SmsImgCodeResendContract;
import com.quataro.zhuansongyuan.mvp.presenter.ForgetPayPwdPresenter;

/**
 * 忘记支付密码：图片验证码换短信验证码（核对身份类型），再两次输入新支付密码。
 * 与重设支付密码用同一个布局。
 */
public class ForgetPayPwdActivity extends PayPwdActivity<ForgetPayPwdPresenter>
        implements SmsImgCodeResendContract.View2 {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ForgetPayPwdComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ForgetPayPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are found and assigned to the base class fields before super.initData, which
        // writes the title and phone into them; calling super first would meet null views.
        toolbarTitle = findViewById(R.id.toolbar_title);
        ivToolbarLeft = findViewById(R.id.iv_toolbar_left);
        tvPhone = findViewById(R.id.tv_phone);
        etCaptcha = findViewById(R.id.et_captcha);
        ivCaptcha = findViewById(R.id.iv_captcha);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tvCode);
        etPwd = findViewById(R.id.et_pwd);
        etPwdRe = findViewById(R.id.et_pwd_re);
        // Every click goes to the base class's shared onViewClicked handler.
        for (int id : new int[]{R.id.fl_toolbar_left, R.id.iv_captcha, R.id.tvCode, R.id.btnSubmit}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        super.initData(savedInstanceState);
    }

    @Override
    int titleRes() {
        return R.string.forget_pay_pwd_title;
    }

    @Override
    void loadCaptcha() {
        mPresenter.loadCaptcha();
    }

    /**
     * randomStr holds whatever the last successful captcha load stored, so a captcha must have
     * loaded before this request can carry a matching value.
     */
    @Override
    void sendSmsCode(String captcha) {
        // 参数按 sendSms 的顺序：类型、图片验证码、图片随机串、手机号
        mPresenter.sendSmsCode(Api.CodeType.Check_user_code_type, captcha, randomStr, phone);
    }

    /**
     * pwdRe is forwarded as well, even though the base class has already required it to equal pwd.
     */
    @Override
    void submit(String pwd, String pwdRe, String code) {
        // 参数按 ForgetPayPwdModel 的顺序：支付密码、再次输入、短信验证码
        mPresenter.submitNewPassword(pwd, pwdRe, code);
    }
}
