package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.app.data.entity.orderscantake.OrderJiedanBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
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

    /**
     * 骑手自己的一单的详情。
     */
    @Headers("Domain-Name: app_url")
    @GET("order/detail")
    Observable<Response<BaseResponse<OrderDetail>>> orderDetails(@Query("order_id") int orderId);

    /**
     * 出发取件：(2,2) 的单带当前位置改为 (3,3)。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("order/start")
    Observable<Response<BaseResponse>> onChangeOrderStatus(@Field("order_id") int orderId,
                                                           @Field("lng") String lng,
                                                           @Field("lat") String lat);

    /**
     * 取件确认：(3,3) 的单带位置、两张货物照片的存储 key 和取件码，改为 (3,5)。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("order/pickup")
    Observable<Response<BaseResponse>> onChangeOrderStatusStart(@Field("order_id") int orderId,
                                                                @Field("lng") String lng,
                                                                @Field("lat") String lat,
                                                                @Field("goods_resource[]") List<String> goodsResource,
                                                                @Field("code") String code);

    /**
     * 送达确认：(3,5) 的单带位置、两张照片的存储 key 和收货码，改为 (4,8)。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("order/delivery")
    Observable<Response<BaseResponse>> onChangeOrderStatusEnd(@Field("order_id") int orderId,
                                                              @Field("lng") String lng,
                                                              @Field("lat") String lat,
                                                              @Field("goods_resource[]") List<String> goodsResource,
                                                              @Field("code") String code);

    /**
     * 附近可抢的订单：发货点在 (lat, lng) 附近、还没有骑手接的单，分页。
     */
    @Headers("Domain-Name: app_url")
    @GET("order/nearby")
    Observable<Response<BaseResponse<List<OrderJiedanBean>>>> getOrdersCanTake(@Query("lat") double lat,
                                                                            @Query("lng") double lng,
                                                                            @Query("page") int page);

    /**
     * 抢单：成功后这一单归当前骑手。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("order/take")
    Observable<Response<BaseResponse>> takeOrder(@Field("lat") double lat,
                                                 @Field("lng") double lng,
                                                 @Field("order_id") int orderId);
}
