package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 订单。
 */
public interface OrderService {

    /**
     * 骑手自己的订单，按 order_status 筛选，新单在前，分页。
     * 首页传 3（配送中），我的订单各页传 2、3、5。
     */
    @Headers("Domain-Name: app_url")
    @GET("order/list")
    Observable<Response<BaseResponse<List<OrderListBean>>>> orderList(@Query("page") int page,
                                                                      @Query("status") int status);
}
