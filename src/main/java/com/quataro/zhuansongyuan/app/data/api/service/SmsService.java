package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.SmsImgBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 图片验证码与短信验证码。
 */
public interface SmsService {

    /**
     * 取一张新的图片验证码。
     */
    @Headers("Domain-Name: app_url")
    @GET("sms/captcha")
    Observable<Response<BaseResponse<SmsImgBean>>> sendSmsImgCode();

    /**
     * 发送短信验证码，需先通过图片验证码（一次有效）。
     * type：1 修改密码，2 注册，3 登录，4 忘记密码（Api.CodeType）。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("sms/send")
    Observable<Response<BaseResponse>> sendSms(@Field("type") int type,
                                               @Field("captcha") String captcha,
                                               @Field("random_str") String randomStr,
                                               @Field("mobile") String mobile);
}
