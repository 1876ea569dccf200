// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: GlobalConfigModule and
// its builder, filled by each ConfigModule.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    String baseUrl;
    ClientModule.RetrofitConfiguration retrofitConfiguration;
    ClientModule.OkhttpConfiguration okhttpConfiguration;
    ClientModule.RxCacheConfiguration rxCacheConfiguration;
    GlobalHttpHandler handler;
    ResponseErrorListener responseErrorListener;
    AppModule.GsonConfiguration gsonConfiguration;

    public String baseUrl() { return baseUrl; }
    public ClientModule.RetrofitConfiguration retrofitConfiguration() { return retrofitConfiguration; }
    public ClientModule.OkhttpConfiguration okhttpConfiguration() { return okhttpConfiguration; }
    public ClientModule.RxCacheConfiguration rxCacheConfiguration() { return rxCacheConfiguration; }
    public GlobalHttpHandler handler() { return handler; }
    public ResponseErrorListener responseErrorListener() { return responseErrorListener; }
    public AppModule.GsonConfiguration gsonConfiguration() { return gsonConfiguration; }

    public static final class Builder {
        private final GlobalConfigModule module = new GlobalConfigModule();

        public Builder baseurl(String baseUrl) {
            // Stored as given, so a null URL fails only when AppComponentImpl builds Retrofit;
            // MVPArms throws NullPointerException here on a null or empty URL.
            module.baseUrl = baseUrl;
            return this;
        }

        /** The HTTP log level (no HTTP log in this stand-in). */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            module.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            module.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            module.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            module.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            module.responseErrorListener = listener;
            return this;
        }

        /** The RxCache folder (no RxCache is built). */
        public Builder cacheFile(File cacheFile) {
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            module.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return module;
        }
    }
}
