// Stand-in for RxWebSocket (com.dhh:websocket), written from this app's callers.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Connection settings: client, logging and reconnect interval. */
public final class a_2 {
    final OkHttpClient client;
    final boolean showLog;
    final String logTag;
    final long reconnectMillis;

    private a_2(a_3 b) {
        this.client = b.client != null ? b.client : new OkHttpClient();
        this.showLog = b.showLog;
        this.logTag = b.logTag;
        this.reconnectMillis = b.reconnectMillis;
    }

    /** Builder. */
    public static final class a_3 {
        private OkHttpClient client;
        private boolean showLog;
        private String logTag = "RxWebSocket";
        private long reconnectMillis = 1000;

        /** Whether to log connection events. */
        public a_3 a(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        /** Logging switch and log tag. */
        public a_3 a(boolean showLog, String logTag) {
            this.showLog = showLog;
            this.logTag = logTag;
            return this;
        }

        /** The OkHttp client that opens the sockets. */
        public a_3 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** Wait before reconnecting after a failure. */
        public a_3 a(long interval, TimeUnit unit) {
            this.reconnectMillis = unit.toMillis(interval);
            return this;
        }

        /** Builds the settings. */
        public a_2 a() {
            return new a_2(this);
        }
    }
}
