/*
 * Static setters that assign the Gson and Application fields of a RegisterModel directly, with no
 * null checks.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RegisterModelMembersInjector
{
    public static void injectGson(RegisterModel instance, Gson gson) {
        instance.mGson = gson;
    }
    public static void injectApplication(RegisterModel instance, Application application) {
        instance.mApplication = application;
    }

}
