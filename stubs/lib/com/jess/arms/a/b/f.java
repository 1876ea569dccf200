// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: ClientModule's hooks.
package com.jess.arms.a.b;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class f {
    private f() {
    }

    /** OkHttp configuration hook. */
    public interface a_2 {
        void a(Context context, OkHttpClient.Builder builder);
    }

    /** Retrofit configuration hook. */
    public interface b_2 {
        void a(Context context, Retrofit.Builder builder);
    }

    /** RxCache configuration hook. */
    public interface RxCacheConfiguration {
        io.rx_cache2.internal.a_2 a(Context context, io.rx_cache2.internal.a_2.a_3 builder);
    }
}
