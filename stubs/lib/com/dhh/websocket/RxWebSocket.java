// Stand-in for RxWebSocket (com.dhh:websocket), written from this app's callers.
package com.dhh.websocket;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Each subscription opens its own OkHttp WebSocket, emits its events on the main thread,
 * reconnects after the configured interval on failure and closes the socket on dispose.
 */
public final class RxWebSocket {
    private static volatile Config config = new Config.Builder().build();

    private RxWebSocket() {
    }

    /** Sets the connection settings. */
    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    /** Events of a socket to the url (redirected to the "app.server" property when set). */
    public static Observable<WebSocketInfo> get(String url) {
        // Each subscription gets its own socket here, while the library caches one shared
        // observable, and so one socket, per url.
        return Observable.<WebSocketInfo>create(emitter -> new Connection(config, target(url), emitter).connect())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static HttpUrl target(String url) {
        // OkHttp opens ws/wss through http/https urls.
        HttpUrl parsed = HttpUrl.get(url.replaceFirst("(?i)^ws:", "http:").replaceFirst("(?i)^wss:", "https:"));
        // Reading the app.server system property and swapping scheme, host and port is this stub's
        // own step; the library connects to the url as given.
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) return parsed;
        HttpUrl origin = HttpUrl.get(server);
        return parsed.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    private static final class Connection extends WebSocketListener {
        private final Config config;
        private final HttpUrl url;
        private final ObservableEmitter<WebSocketInfo> emitter;
        private WebSocket socket;
        private boolean open;
        private Disposable pendingReconnect;

        Connection(Config config, HttpUrl url, ObservableEmitter<WebSocketInfo> emitter) {
            this.config = config;
            this.url = url;
            this.emitter = emitter;
            emitter.setCancellable(this::close);
        }

        synchronized void connect() {
            if (emitter.isDisposed()) return;
            log("connect " + url);
            socket = config.client.newWebSocket(new Request.Builder().url(url).build(), this);
        }

        private synchronized void close() {
            if (pendingReconnect != null) pendingReconnect.dispose();
            if (socket == null) return;
            log("close " + url);
            if (open) {
                socket.close(1000, null);
            } else {
                socket.cancel();
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (this) {
                open = true;
            }
            log("open " + url);
            emitter.onNext(new WebSocketInfo(WebSocketInfo.Kind.OPEN, webSocket, null, null));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            emitter.onNext(new WebSocketInfo(WebSocketInfo.Kind.TEXT, webSocket, text, null));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            emitter.onNext(new WebSocketInfo(WebSocketInfo.Kind.BYTES, webSocket, null, bytes));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("closed " + url + " " + code);
            emitter.onNext(new WebSocketInfo(WebSocketInfo.Kind.CLOSE, webSocket, null, null));
            emitter.onComplete();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (this) {
                open = false;
                if (emitter.isDisposed()) return;
                log("failure " + url + ": " + t);
                pendingReconnect = Schedulers.io().scheduleDirect(() -> {
                    emitter.onNext(new WebSocketInfo(WebSocketInfo.Kind.RECONNECT, null, null, null));
                    connect();
                }, config.reconnectMillis, TimeUnit.MILLISECONDS);
            }
        }

        private void log(String message) {
            if (config.showLog) Log.d(config.logTag, message);
        }
    }
}
