/*
 * Model behind the rider application flow, routing four requests to three Retrofit services.
 * Authentication status and the application itself go through UserService, the open-city list
 * through HelperService, and an upload key through QiniuYunService. Each method returns the
 * service Observable untouched, so the presenter owns subscription, threading and checking of the
 * wrapped Response. No state is kept between calls.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.HelperService;
import com.quataro.zhuansongyuan.app.data.api.service.QiniuYunService;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class ApplyRiderModel extends BaseModel implements AuthContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public ApplyRiderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 记住清空这里
     */
    @Override
    public void onDestroy() {
        // BaseModel teardown runs before gson and application are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<Response<BaseResponse<AuthenticationStatusBean>>> requestAuthenticationStatus() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAuthenticationStatus();
    }

    @Override
    public Observable<Response<BaseResponse<List<SimpleOpenCityBean>>>> requestOpenCityList() {
        return mRepositoryManager.obtainRetrofitService(HelperService.class).getOpenCityList();
    }

    @Override
    public Observable<Response<BaseResponse<QiniuYunKeyBean>>> requestQiniuKey(int type) {
        // The type argument is forwarded as is and selects nothing locally.
        return mRepositoryManager.obtainRetrofitService(QiniuYunService.class).getQiniuYunToken(type);
    }

    @Override
    public Observable<Response<BaseResponse>> submitAuthentication(int cityId, String frontKey, String backKey, String handKey){
        // The city id and the front, back and hand keys map onto applyRider's parameters by
        // position. Swapping two of the String arguments still compiles but sends the wrong key.
        return mRepositoryManager.obtainRetrofitService(UserService.class).applyRider(cityId,frontKey,backKey,handKey);
    }

}
