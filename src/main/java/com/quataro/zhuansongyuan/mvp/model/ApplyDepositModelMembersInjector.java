/*
 * Static setters that assign Gson and Application straight into an ApplyDepositModel that already
 * exists; they write the fields directly, so those fields must be reachable from this package.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets ApplyDepositModel's two fields after construction.
 */
public final class ApplyDepositModelMembersInjector {

    /**
     * Overwrites any earlier value and does not check the instance, so a null instance throws
     * NullPointerException.
     */
    public static void injectGson(ApplyDepositModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ApplyDepositModel instance, Application application) {
        instance.application = application;
    }
}
