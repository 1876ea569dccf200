/*
 * One-method contract for injecting into a NoticeListActivity instance supplied by the caller.
 */
package com.quataro.zhuansongyuan.di.component;

import com.quataro.zhuansongyuan.mvp.ui.activity.NoticeListActivity;

public interface NoticeListActivityInjector {

    void inject(NoticeListActivity activity);
}
