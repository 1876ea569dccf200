/*
 * Static setters that write the Gson and Application into a NoticeListModel's package-visible
 * fields, overwriting any earlier value with no null check.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NoticeListModelMembersInjector
{
    public static void injectGson(NoticeListModel instance, Gson gson) {
        instance.mGson = gson;
    }
    public static void injectApplication(NoticeListModel instance, Application application) {
        instance.mApplication = application;
    }

}
