// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: ClientModule's hooks.
package com.jess.arms.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule {
    private ClientModule() {
    }

    /** OkHttp configuration hook. */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** Retrofit configuration hook. */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /** RxCache configuration hook. */
    public interface RxCacheConfiguration {
        io.rx_cache2.internal.RxCache configRxCache(Context context, io.rx_cache2.internal.RxCache.Builder builder);
    }
}
