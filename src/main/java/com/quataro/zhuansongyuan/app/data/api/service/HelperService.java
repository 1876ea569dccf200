package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.RiderTrainBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * 开通城市与骑手培训信息。
 */
public interface HelperService {

    /**
     * 全部开通城市，不分页。
     */
    @Headers("Domain-Name: app_url")
    @GET("helper/open_city")
    Observable<Response<BaseResponse<List<SimpleOpenCityBean>>>> getOpenCityList();

    /**
     * 客服电话、培训负责人和培训地址。
     */
    @Headers("Domain-Name: app_url")
    @GET("helper/train")
    Observable<Response<BaseResponse<RiderTrainBean>>> onLoadRiderTrainInfo();
}
