/*
 * Hosts the main screen: it injects its presenter through MainComponent, mounts NavMainFragment in
 * fl_content once, and listens on the event bus for two tagged events. A user-info refresh event
 * makes the presenter reload user data, and the result comes back through showUserInfo, which
 * stores it on QuataroApplication and reposts it under a different tag for other screens. A
 * new-version event opens an app market with the label it carries. Back presses pop fragments
 * while more than one sits on the back stack; otherwise exiting takes a second press within a time
 * limit.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.model.AppInfo;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.MainComponent;
import com.quataro.zhuansongyuan.di.module.MainModule;
import com.quataro.zhuansongyuan.mvp.contract.UserInfoContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainPresenter;
import com.quataro.zhuansongyuan.mvp.ui.fragment.nav.NavMainFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Response;

public class MainActivity extends BaseSupportActivity<MainPresenter>
        implements UserInfoContract.View2 {

    /**
     * Time in milliseconds of the last root-level back press that showed the exit hint; starts at
     * zero until the first such press.
     */
    private long lastBackPressTime = 0L;

    @Override
    public boolean useEventBus() {
        // Returning true has the base class register this activity with the event bus, so the
        // @Subscriber methods below receive posts.
        return true;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a MainModule bound to this view, then
        // injects mPresenter, which freshUserInfo calls.
        MainComponent
                .builder()
                .initialize(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .injectMain(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragment();
    }

    @Subscriber(tag = "com.quataro.zhuansongyuan.userinfotofresh")
    private void freshUserInfo(String string) {
        // No reload is started when the link check fails or the activity is already finishing.
        if (!checkLinkAvailable()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // 刷新用户信息
        mPresenter.loadUserInfo();
    }

    @Subscriber(tag = "com.quataro.zhuansongyuan.AppVersionNew")
    private void appToUpdate(AppInfo appInfo) {
        // The label carried by the AppInfo event is passed on as the market address to open.
        openAppMarket(appInfo.getLabel());
    }


    private void openAppMarket(String marketUrl) {
        try {
            // Any exception from opening the market is caught here so the event cannot crash the
            // activity.
            AppUtils.openAppMarket(hostActivity, marketUrl);
        } catch (Exception e) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
            e.printStackTrace();
        }
    }

    private void initFragment() {
        // When the activity is recreated the fragment is found again, so this check stops a second
        // root fragment being loaded over the restored one.
        NavMainFragment mainFragment = findFragment(NavMainFragment.class);
        if (mainFragment == null) {
            loadRootFragment(R.id.fl_content, NavMainFragment.newInstance());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // More than one entry means a fragment sits above the root, so back pops it instead of
        // counting toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            long currentTime = System.currentTimeMillis();
            // Example: a press at time t shows the hint and records t; another press within
            // TIME_two_second of t exits the app, while a later one shows the hint again and
            // records the new time.
            if ((currentTime - lastBackPressTime) > AppConstant.ConfigLimit.TIME_two_second) {
                com.jess.arms.utils.ArmsUtils.makeText(MainActivity.this, com.jess.arms.utils.ArmsUtils.getString(MainActivity.this, R.string.double_click_to_exit));
                lastBackPressTime = currentTime;
            } else {
                com.jess.arms.utils.ArmsUtils.exitApp();
            }
        }
    }

    @Override
    public void showUserInfo(Response<BaseResponse<UserInfoBean>> response) {
        // The user data is stored app-wide before it is posted under the userinforefresh tag, so a
        // listener reading the Application copy sees the new value.
        if (ResponseHandler.isSuccess(response)) {
            // 刷新完信息当即更新Application
            QuataroApplication.setUserInfo(response.body().getData());
            EventBus.getDefault().post(response.body().getData(), "com.quataro.zhuansongyuan.userinforefresh");
        } else {
            // Failed responses go to ResponseHandler with this activity as context.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }
}
