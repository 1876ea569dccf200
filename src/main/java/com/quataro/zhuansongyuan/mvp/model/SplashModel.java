/*
 * Checks for the latest app version by calling getLatestVersion on the LoginService from the
 * repository manager. The injected Gson and Application are set to null in onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.LoginService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.VersionBean;
import com.quataro.zhuansongyuan.mvp.contract.VersionContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

public class SplashModel extends BaseModel implements VersionContract.VersionApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager)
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

    @Override
    public Observable<Response<BaseResponse<VersionBean>>> fetchVersion()
    {
        // Takes no input and returns the VersionBean response unchanged, so any comparison with
        // the installed version happens in the caller.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .getLatestVersion();
    }
}
