package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface OpenCityContract {

    interface OpenCityApi extends IModel{
        Observable<Response<BaseResponse<List<SimpleOpenCityBean>>>> fetchOpenCities();
    }

    interface OpenCityView extends IView {

        /**
         * pageNum is not part of the API call. The caller supplies it alongside the response.
         */
        void onOpenCities(Response<BaseResponse<List<SimpleOpenCityBean>>> response,int pageNum);
    }
}
