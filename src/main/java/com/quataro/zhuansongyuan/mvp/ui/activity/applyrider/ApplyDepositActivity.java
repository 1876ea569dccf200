/*
 * Collects the rider's deposit through Alipay. A tap on submit asks the presenter for a
 * server-built Alipay order for DEPOSIT_MONEY, and the presenter reports back through
 * showAliPayOrder. That method runs the payment off the UI thread, returns to the UI thread with
 * the result, and either announces success over EventBus and closes, or reports failure.
 * onAliPayFailed and killMyself are the view callbacks the presenter and the payment result use to
 * end the flow.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AliPayOrderString;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.DaggerApplyDepositComponent;
import com.quataro.zhuansongyuan.di.module.ApplyDepositModule;
import com.quataro.zhuansongyuan.mvp.contract.AliPayContract;
import com.quataro.zhuansongyuan.mvp.presenter.ApplyDepositPresenter;

import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.Response;

/**
 * 缴纳押金：向服务端下一张支付宝订单，交给支付宝付款；付款成功后通知刷新骑手状态并关闭。
 */
public class ApplyDepositActivity extends BaseSupportActivity<ApplyDepositPresenter> implements AliPayContract.View2 {
    /** 押金金额（元） */
    private static final int DEPOSIT_MONEY = 300;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the module's view, which injects
        // mPresenter before the presenter is used.
        DaggerApplyDepositComponent.builder()
                .appComponent(appComponent)
                .applyDepositModule(new ApplyDepositModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_deposit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.deposit_title);
        ((android.widget.ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.nav_icon_return_nor);
        // The toolbar's back area simply finishes the activity, without confirmation.
        findViewById(R.id.fl_toolbar_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.deposit_money, DEPOSIT_MONEY));
        // Two guards come before the request: AppUtils.isRepeatedClick drops quick repeat taps so
        // only one order is requested, and the presenter is called only if checkNetworkConnected
        // passes.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (AppUtils.isRepeatedClick()) return;
            if (checkNetworkConnected()) mPresenter.requestAliPayOrder(DEPOSIT_MONEY);
        });
    }

    @Override
    public void showAliPayOrder(Response<BaseResponse<AliPayOrderString>> response, int money) {
        // The checks run left to right and stop at the first false, so body() is read only after
        // ResponseHandler.isSuccess passes, and getData only after the body reports success.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess() && response.body().getData() != null) {
            String orderString = response.body().getData().getOrder_string();
            // 支付宝的支付会阻塞，放在子线程里
            new Thread(() -> {
                // The true argument to payV2 asks the Alipay SDK to show its own loading
                // indicator. The call returns a map of result fields once payment ends.
                Map<String, String> result = new PayTask(ApplyDepositActivity.this).payV2(orderString, true);
                // The result is handled back on the UI thread because it shows toasts and calls
                // into the presenter.
                runOnUiThread(() -> {
                    // Only a resultStatus of exactly "9000" takes the success path. Any other
                    // value, or a missing key (equals on the literal is null-safe), goes to
                    // onAliPayFailed.
                    if ("9000".equals(result.get("resultStatus"))) {
                        ArmsUtils.makeText(hostActivity, "押金缴纳成功");
                        // Posts the string event "freshUserInfo" under this tag, so only
                        // subscribers registered for that tag receive it.
                        EventBus.getDefault().post("freshUserInfo", "com.quataro.zhuansongyuan.eventbus_refresh_status");
                        // Closing is left to the presenter after the success toast and event,
                        // rather than calling finish here.
                        mPresenter.killView();
                    } else {
                        onAliPayFailed();
                    }
                });
            }).start();
        } else {
            // A failed response, an unsuccessful body or missing order data all end here without
            // starting any payment.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void onAliPayFailed() {
        // Only shows a toast. The activity stays open so the user can tap submit again.
        ArmsUtils.makeText(hostActivity, "支付未完成");
    }

    @Override
    public void killMyself() {
        // Closes the activity when the presenter or view flow asks it to.
        finish();
    }
}
