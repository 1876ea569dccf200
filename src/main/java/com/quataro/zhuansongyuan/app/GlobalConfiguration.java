/*
 * Plugs the app's network and lifecycle settings into the framework's ConfigModule hook.
 * applyOptions fills the GlobalConfigModule builder with the base URL, Retrofit, OkHttp, RxCache
 * and Gson settings and with the request and error handlers. The three inject methods each append
 * one callback object to the list the framework passes in. The OkHttp step installs the SSL
 * settings from SSLSocketClient and registers the builder with RetrofitUrlManager, so the base URL
 * can be swapped at run time. Every method only adds to what it is handed and keeps no state of
 * its own.
 */
package com.quataro.zhuansongyuan.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.quataro.zhuansongyuan.app.config.http.GsonConfig;
import com.quataro.zhuansongyuan.app.config.http.NoopRequestHandler;
import com.quataro.zhuansongyuan.app.config.http.ResponseErrorHandler;
import com.quataro.zhuansongyuan.app.config.http.RetrofitConfig;
import com.quataro.zhuansongyuan.app.config.lifecyclesOptioins.AppLifecycleConfig;
import com.quataro.zhuansongyuan.app.config.lifecyclesOptioins.MyFragmentLifecycle;
import com.quataro.zhuansongyuan.app.config.lifecyclesOptioins.SocketLifecycleCallbacks;
import com.quataro.zhuansongyuan.app.data.api.Api;
import com.quataro.zhuansongyuan.app.data.api.SSLSocketClient;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

/**
 * 一些配置
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * Level NONE turns off HTTP request and response logging. The base URL set here is only the
     * starting value, since RetrofitUrlManager can replace it later.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //日志拦截器打印的级别
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        //用来提供 Retrofit 的参数
        builder.baseurl(Api.APP_DOMAIN)
                .retrofitConfiguration(new RetrofitConfig())
                //处理所有 Http请求和响应 的回调
                .globalHttpHandler(new NoopRequestHandler())
                //处理所有错误的回调
                .responseErrorListener(new ResponseErrorHandler())
                //处理 OkHttp 的配置参数
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    // Runs against the shared OkHttpClient.Builder. The socket factory and trust
                    // manager are passed together in one call, and both come from SSLSocketClient.
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // 使用 SSLSocketClient 提供的 SSL 配置
                        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager());
                        // Host-name checking is also switched to SSLSocketClient's verifier, so
                        // host matching follows that class instead of OkHttp's default.
                        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
                        // 支持动态切换全局BaseUrl
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                //配置 RxCache
                .rxCacheConfiguration((Context context1, RxCache.Builder rxCacheBuilder) -> configureRxCache(context1, rxCacheBuilder))
                //RxCache 的缓存目录
                .cacheFile(new File(DataHelper.getCacheFile(context), "rxCache"))
                //用来提供 Gson 的参数
                .gsonConfiguration(new GsonConfig())
        ;
    }

    /**
     * Sets a single option on the builder it is handed: expired cached data may be served when the
     * loader cannot supply fresh data. It returns null instead of building an RxCache itself.
     */
    private static RxCache configureRxCache(Context context, RxCache.Builder builder) {
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    /**
     * The callback is appended rather than replacing the list, so entries already in the
     * framework's list stay in place.
     */
    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        //注册 Application 生命周期管理
        lifecycles.add(new AppLifecycleConfig());
    }

    /**
     * SocketLifecycleCallbacks is the one Activity callback this module contributes.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //注册 ActivityLifecycleCallbacks 管理 Activity , Activity 生命周期管理
        lifecycles.add(new SocketLifecycleCallbacks());
    }

    /**
     * MyFragmentLifecycle is the one Fragment callback this module contributes, appended to the
     * list the framework supplies.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //注册 FragmentLifecycleCallbacks 管理 Fragment , Fragment 生命周期管理
        lifecycles.add(new MyFragmentLifecycle());
    }
}
