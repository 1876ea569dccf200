// Stand-in for RxWebSocket (com.dhh:websocket), written from this app's callers.
package com.dhh.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

/** Splits socket events into hooks; every hook does nothing unless overridden. */
public abstract class WebSocketSubscriber implements Observer<WebSocketInfo> {

    /** Reconnecting after a failure. */
    protected void onReconnect() {
    }

    /** The server closed the socket. */
    protected void onClose() {
    }

    /** The socket opened. */
    public void onOpen(WebSocket webSocket) {
    }

    /** A text message arrived. */
    public void onMessage(String text) {
    }

    /** A binary message arrived. */
    public void onMessage(ByteString bytes) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WebSocketInfo info) {
        switch (info.getKind()) {
            case OPEN:
                onOpen(info.getWebSocket());
                break;
            case TEXT:
                onMessage(info.getText());
                break;
            case BYTES:
                onMessage(info.getBytes());
                break;
            case RECONNECT:
                onReconnect();
                break;
            case CLOSE:
                onClose();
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
