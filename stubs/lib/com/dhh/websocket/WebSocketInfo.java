// Stand-in for RxWebSocket (com.dhh:websocket), written from this app's callers.
package com.dhh.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

/** One socket event: open, text, bytes, reconnect or close. */
public final class WebSocketInfo {
    public enum Kind { OPEN, TEXT, BYTES, RECONNECT, CLOSE }

    private final Kind kind;
    private final WebSocket webSocket;
    private final String text;
    private final ByteString bytes;

    WebSocketInfo(Kind kind, WebSocket webSocket, String text, ByteString bytes) {
        this.kind = kind;
        this.webSocket = webSocket;
        this.text = text;
        this.bytes = bytes;
    }

    public Kind getKind() {
        return kind;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getText() {
        return text;
    }

    public ByteString getBytes() {
        return bytes;
    }
}
