/*
 * Displays the user's balance: the total and frozen amounts exactly as the server sends them, and
 * a withdrawable amount derived from the two. User info is requested through the presenter on
 * every resume, on pull-to-refresh, and on a withdrawal tap if it is still missing. The presenter
 * answers in showUserInfo, which stores the result in userInfo and fills the text views. The
 * refresh header is closed by hideLoading after a delay, or at once when pull-to-refresh finds no
 * network. The withdrawal screen opens only after one successful response has set userInfo.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.di.component.MainComponent;
import com.quataro.zhuansongyuan.di.module.MainModule;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.MathUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class CashInfoActivity extends BaseSupportActivity<MainPresenter> implements UserInfoContract.View2 {

    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdrawable_money)
    TextView tvWithdrawableMoney;
    @BindView(R.id.tv_money_frozen)
    TextView tvMoneyFrozen;
    @BindView(R.id.btnCashWithdrawal)
    Button btnCashWithdrawal;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout smartRefreshLayout;
    /**
     * Last successfully loaded user info. It is null until the first successful showUserInfo and
     * is not cleared by a later failed response, so it gates the withdrawal navigation in
     * onViewClicked.
     */
    private UserInfoBean userInfo;

    /**
     * Created in initData, so showUserInfo depends on initData having run first. The pattern
     * "0.00" always prints two decimals; for example, 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat decimalFormat;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.builder().initialize(appComponent).mainModule(new MainModule(this)).build().injectCashInfo(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.cash_info_text_13));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        // 格式化显示金额
        decimalFormat = new DecimalFormat("0.00");
        // ==========================下拉刷新=============================
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
    }

    /**
     * Requests user info only when checkNetworkConnected passes; offline, this method sends
     * nothing and ends the refresh.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        if (checkNetworkConnected()) mPresenter.loadUserInfo();
        else refreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the balances are refreshed after coming back
        // from the withdrawal screen. Unlike refreshData, this path is gated on checkLinkAvailable
        // rather than checkNetworkConnected.
        if (checkLinkAvailable()) mPresenter.loadUserInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the refresh header after TIME_two_second, read as milliseconds, instead of
        // immediately. The timer is bound to the host's lifecycle so it is disposed with the
        // screen. The result is observed on the main thread because timer emits on RxJava's
        // computation scheduler.
        Observable.timer(AppConstant.ConfigLimit.TIME_two_second, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) hostActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> finishRefresh(l));

    }

    private void finishRefresh(Long l) throws Exception {
        // The views may already be unbound when the delayed timer fires, so a null layout is
        // skipped.
        if (smartRefreshLayout == null) return;
        smartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.btnCashWithdrawal, R.id.fl_toolbar_left, R.id.fl_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                // isRepeatedClick drops rapid second taps so finish or navigation runs once; the
                // right toolbar frame has no such guard.
                if (AppUtils.isRepeatedClick()) return;
                finish();
                break;
            case R.id.fl_toolbar_right:
                ARouter.getInstance().build("/app/squrabmainarouter/cashrecord").navigation();
                break;
            case R.id.btnCashWithdrawal:
                if (AppUtils.isRepeatedClick()) return;
                // Without loaded user info, the tap only retries the request when the link is
                // available and stays on this screen, so the user has to tap again once the data
                // has arrived.
                if (userInfo == null) {
                    if (checkLinkAvailable()) {
                        mPresenter.loadUserInfo();
                    }
                    return;
                }
                ARouter.getInstance().build("/app/squrabmainarouter/cashWithdrawal").navigation();
                break;
        }
    }

    @Override
    public void showUserInfo(Response<BaseResponse<UserInfoBean>> response) {
        if (ResponseHandler.isSuccess(response)) {
            userInfo = response.body().getData();
            // Both strings must parse as doubles, since Double.parseDouble throws
            // NumberFormatException on null or non-numeric text. The withdrawable figure comes
            // from MathUtils.calculateAvailable and is shown with exactly two decimals.
            double canCashMoneyDecimal = MathUtils.calculateAvailable(Double.parseDouble(userInfo.getMoney()), Double.parseDouble(userInfo.getMoney_frozen()));
            tvWithdrawableMoney.setText(decimalFormat.format(canCashMoneyDecimal));
            // These two show the server strings as-is, unlike tvWithdrawableMoney, so their decimal
            // places may differ.
            tvMoney.setText(userInfo.getMoney());
            tvMoneyFrozen.setText(userInfo.getMoney_frozen());
            // Only the success path dismisses the loading dialog here; the error path instead
            // passes the host activity and the raw response to handleErrorResponse.
            LoadingUtils.dismissLoading();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_info;
    }
}
