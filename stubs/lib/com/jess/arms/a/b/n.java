// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: GlobalConfigModule and
// its builder, filled by each ConfigModule.
package com.jess.arms.a.b;

import com.jess.arms.http.b_2;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class n {
    String baseUrl;
    f.b_2 retrofitConfiguration;
    f.a_2 okhttpConfiguration;
    f.RxCacheConfiguration rxCacheConfiguration;
    b_2 handler;
    ResponseErrorListener responseErrorListener;
    com.jess.arms.a.b.a_2.a_3 gsonConfiguration;

    public String baseUrl() { return baseUrl; }
    public f.b_2 retrofitConfiguration() { return retrofitConfiguration; }
    public f.a_2 okhttpConfiguration() { return okhttpConfiguration; }
    public f.RxCacheConfiguration rxCacheConfiguration() { return rxCacheConfiguration; }
    public b_2 handler() { return handler; }
    public ResponseErrorListener responseErrorListener() { return responseErrorListener; }
    public com.jess.arms.a.b.a_2.a_3 gsonConfiguration() { return gsonConfiguration; }

    public static final class a_2 {
        private final n module = new n();

        public a_2 baseurl(String baseUrl) {
            module.baseUrl = baseUrl;
            return this;
        }

        /** The HTTP log level (no HTTP log in this stand-in). */
        public a_2 a(RequestInterceptor.Level level) {
            return this;
        }

        public a_2 a(f.b_2 retrofitConfiguration) {
            module.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public a_2 a(f.a_2 okhttpConfiguration) {
            module.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public a_2 a(f.RxCacheConfiguration rxCacheConfiguration) {
            module.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public a_2 a(b_2 handler) {
            module.handler = handler;
            return this;
        }

        public a_2 a(ResponseErrorListener listener) {
            module.responseErrorListener = listener;
            return this;
        }

        /** The RxCache folder (no RxCache is built). */
        public a_2 a(File cacheFile) {
            return this;
        }

        public a_2 a(com.jess.arms.a.b.a_2.a_3 gsonConfiguration) {
            module.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public n build() {
            return module;
        }
    }
}
