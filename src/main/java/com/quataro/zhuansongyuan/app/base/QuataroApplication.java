/*
 * Application entry point that hands lifecycle events to the framework's AppDelegate and sets up
 * process-wide services. attachBaseContext stores the base context and creates the delegate.
 * onCreate forwards to the delegate, then initialises preferences, AutoSize screen adaptation and
 * the RxWebSocket client. getAppComponent exposes the delegate's component. Static fields hold the
 * user info, user status and a ready flag that any code can read or replace.
 */
package com.quataro.zhuansongyuan.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dhh.websocket.RxWebSocket;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.App;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.utils.update.prefs.PreferenceCache;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.utils.LogUtils;

import okhttp3.OkHttpClient;

public class QuataroApplication extends Application implements App {
    public final String tag = getClass().getSimpleName();

    /**
     * Static and unsynchronised, so these values are shared by the whole process. They start as
     * null, null and false and change only through their setters.
     */
    private static UserInfoBean userInfo;
    private static UserStatusBean userStatus;
    private static boolean ready;

    /**
     * Holds the base context passed to attachBaseContext, not the Application object, and stays
     * null until that call.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;


    public static UserInfoBean getUserInfo() {
        return userInfo;
    }
    public static void setUserInfo(UserInfoBean userInfo) {
        QuataroApplication.userInfo = userInfo;
    }

    public static UserStatusBean getUserStatus() {
        return userStatus;
    }
    public static void setUserStatus(UserStatusBean userStatus) {
        QuataroApplication.userStatus = userStatus;
    }

    public static boolean isReady() {
        return ready;
    }
    public static void setReady(boolean ready) {
        QuataroApplication.ready = ready;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private AppDelegate appDelegate;


    /**
     * The null check keeps a single delegate if this method is entered again. The delegate must
     * exist before onCreate and getAppComponent use it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = base;
        if (appDelegate == null)
            appDelegate = new AppDelegate(base);
        appDelegate.attachBaseContext(base);
    }

    /**
     * The delegate's onCreate runs first, so framework setup comes before preferences, screen
     * adaptation and the socket configuration.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 这里实现 应用程序代理的全局回调 LifeCycleCallBack
        if (appDelegate != null)
            this.appDelegate.onCreate(this);
        PreferenceCache.init(this);
        initAutoSize();
        initExternalAdapt();

        // Sockets share one OkHttp client that pings every 15 seconds, and a dropped connection is
        // retried every 2 seconds.
        RxWebSocket.setConfig(new com.dhh.websocket.Config.Builder()
                .setShowLog(true)
                .setClient(new OkHttpClient.Builder()
                        .pingInterval(15, TimeUnit.SECONDS)
                        .build())
                .setShowLog(true, "your logTag")
                .setReconnectInterval(2, TimeUnit.SECONDS)
                .build());
    }

    private void initAutoSize() {
        // Enables pt as a subunit so that layouts written in pt are scaled by AutoSize.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportSubunits(Subunits.PT);
        // setCustomFragment(true) lets fragments that implement CustomAdapt, such as
        // BaseSupportFragment, supply their own design size. The listener only logs each target's
        // class name before and after adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
        AutoSize.initCompatMultiProcess(this);
    }

    /**
     * DefaultErrorActivity gets its sizing registered here instead of through CustomAdapt:
     * width-based, with a 400 dp design width.
     */
    private void initExternalAdapt() {
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addExternalAdaptInfoOfActivity(DefaultErrorActivity.class, new ExternalAdaptInfo(true, 400));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null)
            this.appDelegate.onTerminate(this);
    }

    /**
     * Fails through Preconditions if called before attachBaseContext has created the delegate.
     */
    @NonNull
    @Override
    public com.jess.arms.di.component.AppComponent getAppComponent() {
        Preconditions.checkNotNull(appDelegate, "%s cannot be null", new Object[]{AppDelegate.class.getName()});
        Preconditions.checkState(appDelegate instanceof App, "%s must be implements %s", new Object[]{AppDelegate.class.getName(), App.class.getName()});
        return this.appDelegate.getAppComponent();
    }

}
