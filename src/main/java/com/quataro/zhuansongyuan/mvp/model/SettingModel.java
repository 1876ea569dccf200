/*
 * Issues two independent requests, each through a service handle taken from the repository
 * manager. The logout result carries no typed data, while the user info fetch returns a
 * UserInfoBean. Neither call changes any state held by this model.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.LoginService;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.mvp.contract.SettingContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Model for settings, behind SettingContract.UserInfoApi; logout uses LoginService while the
 * user info uses UserService.
 */
public class SettingModel extends BaseModel implements SettingContract.UserInfoApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        // Clears the injected references after the parent teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<Response<BaseResponse>> logout()
    {
        // Only sends the request; this method clears no stored login data itself.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .toLogout();
    }

    @Override
    public Observable<Response<BaseResponse<UserInfoBean>>> fetchUserInfo()
    {
        // The UserInfoBean arrives inside BaseResponse and Response, and any unwrapping is done by
        // the caller.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }
}
