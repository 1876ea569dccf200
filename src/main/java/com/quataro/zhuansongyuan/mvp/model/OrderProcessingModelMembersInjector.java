/*
 * Static setters that write the Gson and Application into an OrderProcessingModel's
 * package-visible fields, overwriting earlier values with no null checks.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class OrderProcessingModelMembersInjector
{
    public static void injectGson(OrderProcessingModel instance, Gson gson) {
        instance.mGson = gson;
    }
    public static void injectApplication(OrderProcessingModel instance, Application application) {
        instance.mApplication = application;
    }

}
