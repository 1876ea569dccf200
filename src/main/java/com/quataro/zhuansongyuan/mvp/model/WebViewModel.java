/*
 * Makes no requests and holds only the injected Gson and Application, which it clears in
 * onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderApi;

import javax.inject.Inject;

public class WebViewModel extends BaseModel implements PlaceholderApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes null to BaseModel, so this model has no repository manager.
     */
    protected WebViewModel()
    {
        super(null);
    }
}
