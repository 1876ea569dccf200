/*
 * Shows the settings screen: the toolbar title, the pay-password entry, the change-login-password
 * entry and a submit button that logs out. The presenter is injected in setupActivityComponent.
 * User info is reloaded on every resume and delivered back through onUserInfo, which relabels the
 * pay-password entry. Clicks are filtered against repeats and then either close the screen, open
 * another screen by ARouter path, or ask the presenter to log out. A successful logout result
 * clears the locally stored session and routes to the login screen.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.di.component.SettingComponentImpl;
import com.quataro.zhuansongyuan.di.module.SettingModule;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;
import com.quataro.zhuansongyuan.mvp.presenter.SettingPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

public class SettingActivity extends BaseSupportActivity<SettingPresenter>
        implements SettingContract.UserInfoView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_setting_1)
    TextView tvSetting1;
    @BindView(R.id.tv_setting_2)
    TextView tvSetting2;
    @BindView(R.id.tv_setting_3)
    TextView tvSetting3;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The SettingModule gets this activity as its view, and inject fills mPresenter, which
        // onResume and onViewClicked call.
        SettingComponentImpl.builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.setting_text_1));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the label is refreshed after coming back from the
        // screens opened below, as long as the network check passes; when it fails, the label
        // keeps its last text.
        if (checkNetworkConnected()) {
            mPresenter.loadUserInfo();
        }
    }

    @OnClick({R.id.fl_toolbar_left, R.id.tv_setting_1, R.id.tv_setting_2, R.id.tv_setting_3, R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Each branch first returns early when AppUtils.isRepeatedClick() reports a repeat. This
        // check comes on top of the debouncing listener that delivers the click.
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                finish();
                break;
            case R.id.btnSubmit:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                if (checkNetworkConnected()) {
                    // The logout request goes out only with a network connection; its result comes
                    // back through onLogoutResult.
                    mPresenter.logout();
                }
                break;
            case R.id.tv_setting_1:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                break;
            case R.id.tv_setting_2:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                ARouter.getInstance()
                        .build("/app/squrabmainarouter/resetpaypwd")
                        .navigation();
                break;
            case R.id.tv_setting_3:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                ARouter.getInstance()
                        .build("/app/squrabmainarouter/changeloginpwd")
                        .navigation();
                break;
        }
    }

    /**
     * Picks the label from the pay_password flag: 0 gives setting_text_6, and any other value (for
     * example 1) gives setting_text_5. tvSetting1 is then hidden and tvSetting2 is shown.
     */
    private void updatePayPwdStatus(UserInfoBean infoBean) {
        // 是否设置了支付密码
        if (infoBean.getPay_password() == 0) {
            tvSetting2.setText(getResources().getString(R.string.setting_text_6));
        } else {
            tvSetting2.setText(getResources().getString(R.string.setting_text_5));
        }

        tvSetting1.setVisibility(View.GONE);
        tvSetting2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLogoutResult(Response<BaseResponse> response) {
        // Local logout happens only when ResponseHandler.isSuccess passes and the body's own
        // success flag is true. Every other outcome goes to the shared error handler, and the user
        // stays on this screen.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()
                && response.body() != null && response.body().isSuccess()) {
            logout();
            return;
        }
        ResponseHandler.handleErrorResponse(hostActivity, response);
    }

    /**
     * Clears the in-memory user info and overwrites the stored access token before navigating, so
     * the login screen starts without the old session.
     */
    private void logout() {
        // remove local userInfo data
        QuataroApplication.setUserInfo(null);
        SharedPrefUtils.put(hostActivity, "com.quataro.zhuansongyuan.ACCESS_TOKEN", "");
        ARouter.getInstance()
                .build("/app/squrabloginarouter/login")
                .navigation(hostActivity, new NavigationCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        // When no route matches the login path, a long toast shows the path and
                        // group.
                        Toast.makeText(hostActivity, "There's no route matched!\n" +
                                " Path = [" + postcard.getPath() + "]\n" +
                                " Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        // This screen closes only once navigation has reached the login screen.
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
    }

    @Override
    public void onUserInfo(Response<BaseResponse<UserInfoBean>> response) {
        if (ResponseHandler.isSuccess(response)) {
            // On success, the data inside the body drives the pay-password label; on failure, the
            // label is left as it was.
            updatePayPwdStatus(response.body().getData());
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout id is the one whose views the fields above are bound to.
        return R.layout.activity_setting;
    }
}
