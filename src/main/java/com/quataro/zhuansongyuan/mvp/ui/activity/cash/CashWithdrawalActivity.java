/*
 * Shows the balance available for withdrawal and passes the typed amount on to the account screen.
 * The balance is loaded through the presenter on every onResume and lands in showUserInfo, which
 * keeps the user info and formats the available figure. Submit refuses to continue until that info
 * has arrived. The amount travels as an int extra, and the account screen does the actual
 * submission.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.api.ARouterConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.app.utils.MathUtils;
import com.quataro.zhuansongyuan.di.component.MainComponent;
import com.quataro.zhuansongyuan.di.module.MainModule;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenter;

import java.text.DecimalFormat;

import retrofit2.Response;

/**
 * 提现：显示可提现余额，输入金额，再到提现账户页选账户并提交。
 * 余额是否足够由服务端核对。
 */
public class CashWithdrawalActivity extends BaseSupportActivity<MainPresenter> implements UserInfoContract.View2, View.OnClickListener {
    private TextView tvMoney;
    private EditText etMoney;
    /**
     * Null until the first successful load; submit uses it only as a marker that the balance has
     * been shown.
     */
    private UserInfoBean userInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.builder().initialize(appComponent).mainModule(new MainModule(this)).build().injectCashWithdrawal(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.cash_withdrawal_title));
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.nav_icon_return_nor);
        tvMoney = findViewById(R.id.tv_money);
        etMoney = findViewById(R.id.et_money);
        findViewById(R.id.fl_toolbar_left).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // This also runs on the first resume after initData, so the initial balance load happens
        // here as well.
        super.onResume();
        // 从提现账户页回来时余额已变，重新取
        if (checkLinkAvailable()) mPresenter.loadUserInfo();
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRepeatedClick()) return;
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                finish();
                break;
            case R.id.btnSubmit:
                // 余额还没取到：只重新加载
                if (userInfo == null) {
                    if (checkLinkAvailable()) mPresenter.loadUserInfo();
                    return;
                }
                // The input is trimmed, and an empty string stops here with a prompt.
                String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ArmsUtils.makeText(hostActivity, "请输入提现金额");
                    return;
                }
                // The amount must be a plain whole number: "100" becomes 100, while input such as
                // "100.5" makes parseInt throw NumberFormatException.
                ARouter.getInstance().build(ARouterConstant.MainARouter.CashWithdrawalAccountActivityPath)
                        .withInt(CashWithdrawalAccountActivity.KEY_AMOUNT, Integer.parseInt(money))
                        .navigation();
                break;
        }
    }

    @Override
    public void showUserInfo(Response<BaseResponse<UserInfoBean>> response) {
        // On success the returned data is kept and shown; the body's own success flag is not
        // consulted here.
        if (ResponseHandler.isSuccess(response)) {
            userInfo = response.body().getData();
            // Both money fields arrive as strings and are parsed to double before
            // MathUtils.calculateAvailable combines them. DecimalFormat("0.00") then always prints
            // two decimals, so 12.5 shows as 12.50 and 0 as 0.00.
            tvMoney.setText(new DecimalFormat("0.00").format(MathUtils.calculateAvailable(
                    Double.parseDouble(userInfo.getMoney()), Double.parseDouble(userInfo.getMoney_frozen()))));
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }
}
