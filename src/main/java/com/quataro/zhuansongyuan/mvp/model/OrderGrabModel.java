/*
 * A model with no requests of its own. It only holds the field-injected Gson and Application to
 * satisfy PlaceholderContract.Model, and it clears both in onDestroy after the parent teardown.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;

import javax.inject.Inject;

public class OrderGrabModel extends BaseModel implements PlaceholderContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderGrabModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
