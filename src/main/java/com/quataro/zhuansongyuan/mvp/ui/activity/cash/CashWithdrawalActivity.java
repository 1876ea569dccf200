package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.MainComponent;
import com.quataro.zhuansongyuan.di.module.MainModule;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenter;

import retrofit2.Response;

/**
 * 提现：加载并保存用户信息（余额）。
 * Only what MainComponent.injectCashWithdrawal and UserInfoContract.View2 ask of it so far; the
 * withdrawal form comes with the money screens.
 */
public class CashWithdrawalActivity extends BaseSupportActivity<MainPresenter> implements UserInfoContract.View2 {
    private UserInfoBean userInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.builder().initialize(appComponent).mainModule(new MainModule(this)).build().injectCashWithdrawal(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (checkLinkAvailable()) mPresenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(Response<BaseResponse<UserInfoBean>> response) {
        if (ResponseHandler.isSuccess(response)) {
            userInfo = response.body().getData();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }
}
