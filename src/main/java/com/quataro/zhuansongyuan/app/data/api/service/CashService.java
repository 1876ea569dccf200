package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AliPayOrderString;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 资金。
 */
public interface CashService {

    /**
     * 缴纳押金：按金额（元）下一张支付宝订单，返回交给支付宝的订单串。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("cash/deposit")
    Observable<Response<BaseResponse<AliPayOrderString>>> getDataRequest(@Field("money") int money);
}
