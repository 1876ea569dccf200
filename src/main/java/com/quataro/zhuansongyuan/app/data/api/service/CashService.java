package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AliPayOrderString;
import com.quataro.zhuansongyuan.app.data.entity.main.CashRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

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
    Observable<Response<BaseResponse<AliPayOrderString>>> requestAliPayOrder(@Field("money") int money);

    /**
     * 提现记录，按页。
     */
    @Headers("Domain-Name: app_url")
    @GET("cash/record")
    Observable<Response<BaseResponse<List<CashRecordBean>>>> cashRecord(@Query("page") int page);

    /**
     * 提现：金额，支付宝账号或银行卡号和户名；服务端核对余额并冻结这笔钱。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("cash/withdraw")
    Observable<Response<BaseResponse>> withdraw(@Field("amount") int amount,
                                                @Field("alipay") String alipay,
                                                @Field("bank_card_number") String bankCardNumber,
                                                @Field("bank_card_name") String bankCardName);

    /**
     * 用过的提现账户：1 支付宝，2 银行卡，3 微信。
     */
    @Headers("Domain-Name: app_url")
    @GET("cash/accounts")
    Observable<Response<BaseResponse>> getHistoryAccounts(@Query("type") int type);
}
