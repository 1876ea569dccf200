// Stand-in for RxWebSocket (com.dhh:websocket), written from this app's callers.
package com.dhh.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

/** Splits socket events into hooks; every hook does nothing unless overridden. */
public abstract class e implements Observer<WebSocketInfo> {

    /** Reconnecting after a failure. */
    protected void a() {
    }

    /** The server closed the socket. */
    protected void b() {
    }

    /** The socket opened. */
    public void a(WebSocket webSocket) {
    }

    /** A text message arrived. */
    public void a(String text) {
    }

    /** A binary message arrived. */
    public void a(ByteString bytes) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WebSocketInfo info) {
        switch (info.getKind()) {
            case OPEN:
                a(info.getWebSocket());
                break;
            case TEXT:
                a(info.getText());
                break;
            case BYTES:
                a(info.getBytes());
                break;
            case RECONNECT:
                a();
                break;
            case CLOSE:
                b();
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
