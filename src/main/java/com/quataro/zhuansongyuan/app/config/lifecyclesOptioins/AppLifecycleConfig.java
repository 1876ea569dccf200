package com.quataro.zhuansongyuan.app.config.lifecyclesOptioins;

import android.app.Application;
import android.content.Context;

import b.a.a_2;

import com.jess.arms.base.a.e;

import io.reactivex.annotations.NonNull;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * 应用生命周期配置：初始化 ARouter 和 Fragmentation
 */
public class AppLifecycleConfig implements e {

    /**
     * ARouter is set up first, so route paths resolve before any screen uses them.
     */
    @Override
    public void a(@NonNull Application application) {
        //初始化 ARouter
        com.alibaba.android.arouter.b.a_2.a(application);
        initFragmentation();
    }

    // 配置 Fragmentation，异常只记录日志
    private void initFragmentation() {
        // With debug off, Fragmentation exceptions go to the handler below, which only logs them.
        Fragmentation.builder().stackViewMode(2).debug(false).handleException(new ExceptionHandler() {
            @Override
            public void onException(Exception exception) {
                a_2.d(exception.getMessage());
            }
        }).install();
    }

    /**
     * This hook and the next do nothing.
     */
    @Override
    public void a(Context context) {

    }

    @Override
    public void b(Application application) {
    }

}
