/*
 * Writes Gson and Application directly into MyEvaluateModel's fields, so those fields must stay
 * visible to this package for these setters to compile.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyEvaluateModelInjector {
    public static void injectGson(MyEvaluateModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(MyEvaluateModel instance, Application application) {
        instance.mApplication = application;
    }
}
