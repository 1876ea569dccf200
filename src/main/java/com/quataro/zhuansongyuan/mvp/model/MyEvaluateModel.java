/*
 * Supplies the evaluation data by turning each contract call into a request on the UserService
 * taken from the repository manager: a paged list and a header score. Gson and Application are
 * field-injected after construction and set back to null in onDestroy, so neither should be used
 * once the model is destroyed.
 */
package com.quataro.zhuansongyuan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.zhuansongyuan.app.data.api.service.UserService;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateDataBean;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateScoreBean;
import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;

public class MyEvaluateModel extends BaseModel implements EvaluateContract.Model
{
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyEvaluateModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        // The parent teardown runs first, and then the injected references are dropped so the
        // model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取评价的数据
     */
    @Override
    public Observable<Response<BaseResponse<EvaluateDataBean>>> requestEvaluateData(int pageSize, int page)
    {
        //通过接口获取评价得数据
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getMyEvaluateList(pageSize, page);
    }

    /**
     * Header score request; unlike requestEvaluateData it takes no page.
     */
    @Override
    public Observable<Response<BaseResponse<EvaluateScoreBean>>> requestEvaluateScore()
    {
        // The service is looked up from the repository manager on every call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getHeaderScoreData();
    }
}
