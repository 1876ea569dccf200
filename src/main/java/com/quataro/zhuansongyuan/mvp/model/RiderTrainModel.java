/*
 * Fetches rider training info by calling onLoadRiderTrainInfo on the HelperService from the
 * repository manager. Gson and Application are field-injected after construction and set to null
 * in onDestroy, following the parent teardown.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.HelperService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.RiderTrainBean;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

public class RiderTrainModel extends BaseModel implements RiderTrainContract.RiderTrainApi
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RiderTrainModel(IRepositoryManager repositoryManager)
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
    public Observable<Response<BaseResponse<RiderTrainBean>>> fetchTrainInfo()
    {
        // Takes no arguments and returns the service observable unchanged, wrapped as Response of
        // BaseResponse of RiderTrainBean.
        return mRepositoryManager.obtainRetrofitService(HelperService.class)
                .onLoadRiderTrainInfo();
    }
}
