// Stand-in for RxWebSocket (com.dhh:websocket), written from this app's callers.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Connection settings: client, logging and reconnect interval. */
public final class Config {
    final OkHttpClient client;
    final boolean showLog;
    final String logTag;
    final long reconnectMillis;

    private Config(Builder b) {
        this.client = b.client != null ? b.client : new OkHttpClient();
        this.showLog = b.showLog;
        this.logTag = b.logTag;
        this.reconnectMillis = b.reconnectMillis;
    }

    /** Builder. */
    public static final class Builder {
        private OkHttpClient client;
        private boolean showLog;
        private String logTag = "RxWebSocket";
        private long reconnectMillis = 1000;

        /** Whether to log connection events. */
        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        /** Logging switch and log tag. */
        public Builder setShowLog(boolean showLog, String logTag) {
            this.showLog = showLog;
            this.logTag = logTag;
            return this;
        }

        /** The OkHttp client that opens the sockets. */
        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** Wait before reconnecting after a failure. */
        public Builder setReconnectInterval(long interval, TimeUnit unit) {
            this.reconnectMillis = unit.toMillis(interval);
            return this;
        }

        /** Builds the settings. */
        public Config build() {
            return new Config(this);
        }
    }
}
