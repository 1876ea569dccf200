package com.quataro.zhuansongyuan.app.data.api.service;

import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 七牛云上传凭证。
 */
public interface QiniuYunService {

    /**
     * 按用途取上传凭证：申请骑手传 2。
     */
    @Headers("Domain-Name: app_url")
    @GET("qiniu/token")
    Observable<Response<BaseResponse<QiniuYunKeyBean>>> getQiniuYunToken(@Query("type") int type);
}
