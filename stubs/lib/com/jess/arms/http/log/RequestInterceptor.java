// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: the HTTP log level.
package com.jess.arms.http.log;

public final class RequestInterceptor {
    private RequestInterceptor() {
    }

    public enum Level {
        NONE
    }
}
