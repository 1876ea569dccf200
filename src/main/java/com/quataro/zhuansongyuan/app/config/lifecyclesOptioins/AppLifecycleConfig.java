/*
 * Startup hook for the application that initializes ARouter and then installs Fragmentation.
 * attachBaseContext and onTerminate do nothing.
 */
package com.quataro.zhuansongyuan.app.config.lifecyclesOptioins;

import android.app.Application;
import android.content.Context;

import timber.log.Timber;

import com.jess.arms.base.delegate.AppLifecycles;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.annotations.NonNull;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * 应用生命周期配置：初始化 ARouter 和 Fragmentation
 */
public class AppLifecycleConfig implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        //初始化 ARouter
        ARouter.init(application);
        // Runs after ARouter.init, inside the same onCreate, so both are ready before any activity
        // starts.
        initFragmentation();
    }

    // 配置 Fragmentation，异常只记录日志
    private void initFragmentation() {
        // The handler only logs Fragmentation exceptions at debug level and does not rethrow them,
        // so those failures do not stop the app.
        Fragmentation.builder().stackViewMode(2).debug(false).handleException(new ExceptionHandler() {
            @Override
            public void onException(Exception exception) {
                Timber.d(exception.getMessage());
            }
        }).install();
    }

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onTerminate(Application application) {
    }

}
