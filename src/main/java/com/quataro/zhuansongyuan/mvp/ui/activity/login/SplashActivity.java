/*
 * Launch screen that shows the installed version name and then either asks the presenter to check
 * the app version or starts a delay timer straight away. onResume drives this each time the
 * activity resumes. A version reply arrives in onVersion, which either opens an update popup or
 * falls back to the timer. When the timer fires, checkLoginAndNavigate sends the first launch of a
 * new version name to the welcome guide and otherwise picks the main or login route by whether a
 * stored access token is present.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.enums.PopupAnimation;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.api.ARouterConstant;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.VersionBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.app.utils.StatusBarUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.app.utils.update.download.AppDownloader;
import com.quataro.zhuansongyuan.di.component.SplashComponentImpl;
import com.quataro.zhuansongyuan.di.module.SplashModule;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;
import com.quataro.zhuansongyuan.mvp.presenter.SplashPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.CustomPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Describe: 启动页
 */
public class SplashActivity extends BaseSupportActivity<SplashPresenter> implements VersionContract.VersionView {
    /**
     * Assigned by the generated view binding and filled with the version name in onResume.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Builds the component with a SplashModule that holds this view and injects this activity,
     * which is how mPresenter gets its value before onResume calls it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SplashComponentImpl.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The status bar style is set before the layout id is returned, and that id names this
        // screen's layout.
        StatusBarUtils.setLightStatusBar(getWindow(), true);
        return R.layout.activity_splash;
    }

    /**
     * Left empty because the startup flow lives in onResume, so it runs again on every resume and
     * not just on creation.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration and binding here are undone by unregister in onDestroy.
        AppDownloader.register(this);
        AppDownloader.bind(this);
        String version = AppUtils.getVersionName(hostActivity);
        // A null or empty version name shows as blank text.
        tvVersion.setText(TextUtils.isEmpty(version) ? "" : version);
        if ("".contains("https")) {
            // A true result leads to the version check, whose reply comes back through onVersion;
            // otherwise navigation goes ahead after the timer.
            if (checkLinkAvailable()) {
                mPresenter.checkAppVersion();
            } else {
                startTimerThenNavigate();
            }
        } else {
            startTimerThenNavigate();
        }
    }

    @Override
    protected void onDestroy() {
        // The downloader is unregistered before the base class tears the activity down.
        AppDownloader.unregister(this);
        super.onDestroy();
    }

    /**
     * Routes to the main screen and finishes this activity only when the route arrives; the found,
     * lost and interrupt callbacks do nothing.
     */
    private void navigateToMain() {
        ARouter.getInstance().build("/app/squrabmainarouter/main")
                .navigation(hostActivity, new NavigationCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
    }

    /**
     * Routes to login; a lost route shows a long toast with the unmatched path and group, and only
     * arrival finishes this activity.
     */
    private void navigateToLogin() {
        ARouter.getInstance()
                .build("/app/squrabloginarouter/login")
                .navigation(hostActivity, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Toast.makeText(hostActivity,
                                "There's no route matched!\n" +
                                        " Path = [" + postcard.getPath() + "]\n" +
                                        " Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });

    }

    /**
     * Emits once after the configured number of milliseconds; the lifecycle binding drops the
     * emission if the view goes away first, and observeOn brings navigation and finish onto the
     * main thread.
     */
    private void startTimerThenNavigate() {
        Observable.timer(AppConstant.ConfigLimit.TIME_two_second, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> checkLoginAndNavigate(aLong));
    }

    /**
     * Example: stored version "1.0" and installed "1.1" stores "1.1", opens the guide and
     * finishes; on the next launch they match and the token check decides the route. The new name
     * is saved before navigating, so the guide appears once per version name.
     */
    private void checkLoginAndNavigate(Long aLong) throws Exception {// 检测登录信息，跳转到登录或者主界面
        String version = AppUtils.getVersionName(hostActivity);
        if (!version.equals(SharedPrefUtils.get(hostActivity, AppConstant.Api.AppKeepsVersion, ""))) {// 本版本首次启动，先看引导页
            SharedPrefUtils.put(hostActivity, AppConstant.Api.AppKeepsVersion, version);
            ARouter.getInstance().build(ARouterConstant.LoginARouter.WelcomeActivityPath).navigation();
            finish();
            return;
        }
        // A null or empty token counts as logged out and leads to login; any other value goes to
        // main.
        String token = (String) SharedPrefUtils.get(hostActivity, "com.quataro.zhuansongyuan.ACCESS_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            navigateToMain();
        } else {
            navigateToLogin();
        }
    }

    /**
     * Needs both HTTP success and the body's own success flag, then takes the first app entry
     * whose type equals 6 and returns after handing it to the dialog, so later entries are
     * ignored. A failed reply, an empty list or no match all fall through to the timer.
     */
    @Override
    public void onVersion(Response<BaseResponse<VersionBean>> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            if (response.body().getData().getList() != null && response.body().getData().getList().getApp() != null && response.body().getData().getList().getApp().size() > 0) {
                List<VersionBean.ListBean.AppBean> app = response.body().getData().getList().getApp();
                for (int i = 0; i < app.size(); i++) {
                    VersionBean.ListBean.AppBean appBean = app.get(i);
                    if (appBean.getApp_type() == 6) {
                        String lastVersion = appBean.getVersion_name();
                        if (lastVersion.contains("")) {
                            lastVersion = lastVersion.substring(lastVersion.indexOf("") + 1, lastVersion.length());
                        }
                        if (lastVersion.startsWith(""))
                            lastVersion = lastVersion.substring(lastVersion.indexOf("") + 1, lastVersion.length());
                        showUpdateDialog(AppUtils.getVersionName(hostActivity), lastVersion, appBean);
                        return;
                    }
                }
            }
        }
        startTimerThenNavigate();
    }

    /**
     * Versions are compared as plain strings, not by order: "2.3.1" against "2.3.1" goes straight
     * to the timer, while "2.3.0" against "2.3.1" opens the popup. An empty name on either side
     * also skips the dialog.
     */
    private void showUpdateDialog(String oldVersion, String newVersion, VersionBean.ListBean.AppBean appBean) {
        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(newVersion) || oldVersion.equals(newVersion)) {
            startTimerThenNavigate();
            return;
        }
        CustomPopup customPopup = new CustomPopup(hostActivity);
        // The fixed notice is the first text and the entry's description the second; the last two
        // are blank.
        customPopup.setTexts("您的专送员APP需要更新后才可正常使用，请点击确定后开始下载", appBean.getDescription(), "", "");
        customPopup.setColors(ContextCompat.getColor(hostActivity, R.color.app_text_main_color),
                ContextCompat.getColor(hostActivity, R.color.app_text_main_color), 0, 0);
        // Both buttons share one listener, and onUpdateDialogClick tells them apart by view id.
        customPopup.setOnClickListeners(view -> {
            onUpdateDialogClick(customPopup, appBean, view);
        });
        com.lxj.xpopup.XPopup.get(hostActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopup)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(true)
                .show();
    }

    /**
     * Cancel exits the app when the entry's must-update flag is non-zero and otherwise continues
     * to the timer. Confirm starts a download when a path is present; neither branch of confirm
     * navigates, so this screen stays open.
     */
    private void onUpdateDialogClick(CustomPopup customPopup, VersionBean.ListBean.AppBean appBean, View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // A repeated click returns before dismiss, so one tap cannot dismiss twice or exit
                // and navigate twice.
                if (AppUtils.isRepeatedClick())
                    return;
                customPopup.dismiss();
                if (appBean.getIs_must_update() != 0) {
                    com.jess.arms.utils.ArmsUtils.exitApp();
                } else
                    startTimerThenNavigate();
                break;
            case R.id.tv_sure:
                if (AppUtils.isRepeatedClick())
                    return;
                customPopup.dismiss();
                if (!TextUtils.isEmpty(appBean.getDownload_path())) {
                    AppDownloader.download(hostActivity, appBean.getDownload_path(), "", "zhuansongyuan");
                } else {
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "");
                }
                break;
        }
    }
}
