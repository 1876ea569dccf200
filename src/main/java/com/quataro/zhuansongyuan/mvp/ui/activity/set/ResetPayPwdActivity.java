package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quataro.zhuansongyuan.di.component.DaggerResetPayPwdComponent;
import com.quataro.zhuansongyuan.di.module.ResetPayPwdModule;
import com.quataro.zhuansongyuan.mvp.contract.BindContract;
import com.quataro.zhuansongyuan.mvp.presenter.ResetPayPwdPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

/**
 * 设置或重设支付密码：图片验证码换短信验证码（修改密码类型），再两次输入新支付密码。
 */
public class ResetPayPwdActivity extends BaseSupportActivity<ResetPayPwdPresenter>
        implements BindContract.BindView2 {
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
        DaggerResetPayPwdComponent.builder()
                .setAppComponent(appComponent)
                .setResetPayPwdModule(new ResetPayPwdModule(this))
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
        toolbarTitle.setText(getResources().getString(R.string.pay_pwd_title));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        phone = QuataroApplication.getUserInfo().getPhone();
        tvPhone.setText(phone);
        if (checkNetworkConnected()) {
            mPresenter.loadSmsImg();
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
                    mPresenter.loadSmsImg();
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
                    mPresenter.sendVerifyCode(Api.CodeType.Update_password_code_type, captcha, randomStr, phone);
                }
                break;
            case R.id.btnSubmit:
                String code = etCode.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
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
                if (!pwd.equals(etPwdRe.getText().toString().trim())) {
                    ArmsUtils.makeText(hostActivity, "两次支付密码不一致");
                    return;
                }
                if (checkNetworkConnected()) {
                    mPresenter.resetPayPassword(phone, pwd, code);
                }
                break;
        }
    }

    @Override
    public void onSmsImgCode(Response<BaseResponse<SmsImgBean>> response) {
        if (ResponseHandler.isSuccess(response) && response.body().getData() != null) {
            randomStr = response.body().getData().getRandom_str();
            AppUtils.loadImage(hostActivity, response.body().getData().getPath(), ivCaptcha);
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onBindResult(Response<BaseResponse> response) {
        // 短信已发出
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            tvCode.setEnabled(false);
            countDown.start();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onResetResult(Response<BaseResponse> response) {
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
