/*
 * Gives Retrofit an OkHttp client with a 10 s connect, 30 s read and 60 s write timeout, and
 * AuthInterceptor on every call.
 */
package com.quataro.zhuansongyuan.app.config.http;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import com.quataro.zhuansongyuan.app.config.http.interceptor.AuthInterceptor;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitConfig implements ClientModule.RetrofitConfiguration {

    @Override
    public void configRetrofit(Context context, Retrofit.Builder builder) {

        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(30000, TimeUnit.MILLISECONDS)//设置读取超时时间
                .writeTimeout(60000, TimeUnit.MILLISECONDS)//设置写的超时时间
                ;
        //开始设置拦截器
        okHttp.addInterceptor(new AuthInterceptor());
        // The builder goes through RetrofitUrlManager before build so the manager can switch base
        // URLs at runtime. Any interceptor must be added before this line to be part of the client
        // that is built.
        builder.client(RetrofitUrlManager.getInstance().with(okHttp).build());
    }
}
