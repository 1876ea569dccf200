/*
 * Fills in and submits a withdrawal request for an amount passed in by the previous screen.
 * initData reads the amount, wires the four clickable views and calls selectType(1). selectType
 * shows the fields for that account type and asks the presenter for previously used accounts of
 * that type. The reply arrives in onOperationSuccess, which prefills the fields. Submit sends the
 * amount plus the fields of the current type only, and onSubmitSuccess opens the withdrawal record
 * screen and closes this one.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.api.ARouterConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.CashWithdrawalAccountComponent;
import com.quataro.zhuansongyuan.di.module.CashWithdrawalAccountModule;
import com.quataro.zhuansongyuan.mvp.contract.GenericResultContract;
import com.quataro.zhuansongyuan.mvp.presenter.CashWithdrawalAccountPresenter;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 提现账户：按类型（1 支付宝，2 银行卡）取出上次用过的账户填好，提交提现申请。
 * 金额由提现页带来。
 */
public class CashWithdrawalAccountActivity extends BaseSupportActivity<CashWithdrawalAccountPresenter>
        implements GenericResultContract.View2, View.OnClickListener {
    /**
     * Intent extra key for the amount as an int; CashWithdrawalActivity writes it with withInt and
     * initData reads it back with getIntExtra.
     */
    public static final String KEY_AMOUNT = "amount";

    private EditText etAlipay;
    private EditText etBankCardNumber;
    private EditText etBankCardName;
    /**
     * Whole amount from the intent; it is 0 when the extra is absent, and it is sent as is with no
     * check on this screen.
     */
    private int amount;
    /**
     * Current account type, 1 or 2; set only in selectType, and read on submit to decide which
     * fields are sent.
     */
    private int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CashWithdrawalAccountComponent.builder()
                .initialize(appComponent)
                .cashWithdrawalAccountModule(new CashWithdrawalAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_withdrawal_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.cash_withdrawal_account_title));
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.nav_icon_return_nor);
        etAlipay = findViewById(R.id.et_alipay);
        etBankCardNumber = findViewById(R.id.et_bank_card_number);
        etBankCardName = findViewById(R.id.et_bank_card_name);
        // All four views share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.fl_toolbar_left, R.id.tv_alipay, R.id.tv_bank_card, R.id.btnSubmit}) {
            findViewById(id).setOnClickListener(this);
        }
        amount = getIntent().getIntExtra(KEY_AMOUNT, 0);
        // Selecting type 1 here both sets the initial visible fields and starts the first account
        // load, so the fields can be prefilled without a tap.
        selectType(1);
    }

    /**
     * 切换账户类型，并取这一类用过的账户
     */
    private void selectType(int type) {
        this.type = type;
        findViewById(R.id.tv_alipay).setSelected(type == 1);
        findViewById(R.id.tv_bank_card).setSelected(type == 2);
        // Only the fields of the current type are visible; hidden fields keep their text, so
        // switching back shows what was typed or prefilled before.
        etAlipay.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        etBankCardNumber.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        etBankCardName.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Every switch issues a new load. The reply fills fields according to the type stored in
        // the returned account, not according to this.type.
        if (checkLinkAvailable()) mPresenter.loadAccount(type);
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped before any case runs, so one double tap cannot start two
        // withdrawals.
        if (AppUtils.isRepeatedClick()) return;
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                finish();
                break;
            case R.id.tv_alipay:
                selectType(1);
                break;
            case R.id.tv_bank_card:
                selectType(2);
                break;
            case R.id.btnSubmit:
                // 只送当前类型的账户；账户和金额由服务端核对
                if (checkNetworkConnected()) {
                    // The fields of the other type are sent as empty strings; for example, with
                    // type 2 the call is withdraw(amount, "", number, name).
                    mPresenter.withdraw(amount,
                            type == 1 ? etAlipay.getText().toString().trim() : "",
                            type == 2 ? etBankCardNumber.getText().toString().trim() : "",
                            type == 2 ? etBankCardName.getText().toString().trim() : "");
                }
                break;
        }
    }

    /**
     * 用过的账户，最近的在前：用第一个填好输入框
     */
    @Override
    public void onOperationSuccess(Response<BaseResponse> response) {
        // Any failure, whether at the HTTP level or in the body's own success flag, goes to the
        // shared error handler and leaves the fields untouched.
        if (!ResponseHandler.isSuccess(response) || !response.body().isSuccess()) {
            ResponseHandler.handleErrorResponse(hostActivity, response);
            return;
        }
        List<?> accounts = (List<?>) response.body().getData();
        // With no saved accounts the fields stay as they are, which is empty on first use.
        if (accounts == null || accounts.isEmpty()) return;
        // Each account arrives as an untyped map, and only the first entry is used.
        Map<?, ?> account = (Map<?, ?>) accounts.get(0);
        // The type is read as a Number so it works whether it was parsed as an integer or a
        // floating value; any type other than 1 is treated as a bank card.
        if (((Number) account.get("type")).intValue() == 1) {
            etAlipay.setText((String) account.get("alipay"));
        } else {
            etBankCardNumber.setText((String) account.get("bank_card_number"));
            etBankCardName.setText((String) account.get("bank_card_name"));
        }
    }

    /**
     * 提现已受理：去提现记录看这一笔
     */
    @Override
    public void onSubmitSuccess(Response<BaseResponse> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // The record screen is opened before finish, so going back from it does not return to
            // this filled form.
            ARouter.getInstance().build(ARouterConstant.MainARouter.CashRecordActivityPath).navigation();
            finish();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }
}
