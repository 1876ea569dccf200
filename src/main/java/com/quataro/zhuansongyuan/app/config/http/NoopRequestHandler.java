/*
 * Global HTTP hook that leaves traffic unchanged: the request is returned as given, and the
 * response is returned without reading httpResult.
 */
package com.quataro.zhuansongyuan.app.config.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NoopRequestHandler implements com.jess.arms.http.GlobalHttpHandler {
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }
}
