/*
 * Lists the open cities by calling getOpenCityList on the HelperService from the repository
 * manager. Gson and Application are injected into fields after construction and cleared in
 * onDestroy.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.HelperService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class SimpleOpenCityModel extends BaseModel implements OpenCityContract.OpenCityApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SimpleOpenCityModel(IRepositoryManager repositoryManager)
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
    public Observable<Response<BaseResponse<List<SimpleOpenCityBean>>>> fetchOpenCities()
    {
        // The city list comes back wrapped in BaseResponse and Response. An empty list is passed
        // on as it is, with no filtering here.
        return mRepositoryManager.obtainRetrofitService(HelperService.class)
                .getOpenCityList();
    }
}
