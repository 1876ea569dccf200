/*
 * Set-or-reset variant of PayPwdActivity. It supplies the title, the captcha load, the SMS request
 * with the password-change code type, and the reset request through its presenter. Presenter
 * replies for the captcha and the reset are passed straight to the base class handlers.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;
import com.quataro.zhuansongyuan.di.component.DaggerResetPayPwdComponent;
import com.quataro.zhuansongyuan.di.module.ResetPayPwdModule;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import com.quataro.zhuansongyuan.mvp.presenter.ResetPayPwdPresenter;

import retrofit2.Response;

/**
 * 设置或重设支付密码：图片验证码换短信验证码（修改密码类型），再两次输入新支付密码。
 */
public class ResetPayPwdActivity extends PayPwdActivity<ResetPayPwdPresenter>
        implements BindContract.BindView2 {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerResetPayPwdComponent.builder()
                .setAppComponent(appComponent)
                .setResetPayPwdModule(new ResetPayPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    int titleRes() {
        return R.string.pay_pwd_title;
    }

    @Override
    void loadCaptcha() {
        mPresenter.loadSmsImg();
    }

    /**
     * randomStr and phone are the base class state, set by the last captcha reply and by initData.
     */
    @Override
    void sendSmsCode(String captcha) {
        // 参数按 sendSms 的顺序：类型、图片验证码、图片随机串、手机号
        mPresenter.sendSmsCode(Api.CodeType.Update_password_code_type, captcha, randomStr, phone);
    }

    @Override
    void submit(String pwd, String pwdRe, String code) {
        // Only phone, pwd and code are sent, because pwdRe was already checked to equal pwd.
        mPresenter.resetPayPassword(phone, pwd, code);
    }

    @Override
    public void onSmsImgCode(Response<BaseResponse<SmsImgBean>> response) {
        // Stores randomStr and shows the image, or hands the failure to the error handler.
        showSmsImage(response);
    }

    @Override
    public void onResetResult(Response<BaseResponse> response) {
        // On success a toast is shown and the screen closes; on failure the error handler takes
        // over.
        onSmsCodeVerified(response);
    }
}
