package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.TokenBean;
import com.quataro.zhuansongyuan.app.data.entity.login.VersionBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 登录、注册、版本。参数顺序按调用方实际传入的值排列（见 LoginModel、RegisterModel）。
 */
public interface LoginService {

    /**
     * 最新版本；走 "app_version" 域名，路径落在 .../api/app/url/ 之下。
     */
    @Headers("Domain-Name: app_version")
    @GET("app/url/latest")
    Observable<Response<BaseResponse<VersionBean>>> getLatestVersion();

    /**
     * 密码登录，type 为 1。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("login/password")
    Observable<Response<BaseResponse<TokenBean>>> onLoginPwd(@Field("type") int type,
                                                             @Field("login_password") String password,
                                                             @Field("mobile") String mobile);

    /**
     * 短信验证码登录，type 为 2，验证码是 type 3 发出的那条。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("login/sms")
    Observable<Response<BaseResponse<TokenBean>>> onLoginSms(@Field("type") int type,
                                                             @Field("sms_code") String smsCode,
                                                             @Field("mobile") String mobile);

    /**
     * 注册，验证码是 type 2 发出的那条；成功即返回 token。
     */
    @Headers("Domain-Name: app_url")
    @FormUrlEncoded
    @POST("register")
    Observable<Response<BaseResponse<TokenBean>>> register(@Field("sms_code") String smsCode,
                                                           @Field("mobile") String mobile,
                                                           @Field("login_password") String password);

    /**
     * 退出登录：服务端作废当前 token。
     */
    @Headers("Domain-Name: app_url")
    @POST("logout")
    Observable<Response<BaseResponse>> toLogout();
}
