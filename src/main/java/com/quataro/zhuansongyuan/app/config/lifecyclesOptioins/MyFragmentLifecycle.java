/*
 * Fragment lifecycle callback that marks each fragment as retained when it is created, so that
 * instance survives its host activity being recreated on a configuration change. onFragmentStarted
 * only calls the base class.
 */
package com.quataro.zhuansongyuan.app.config.lifecyclesOptioins;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment 创建时调用 setRetainInstance(true)，保持 Fragment 实例不销毁
 */
public class MyFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        f.setRetainInstance(true);
    }


    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
    }
}
