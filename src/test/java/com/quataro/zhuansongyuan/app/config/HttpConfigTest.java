/*
 * Tests the HTTP error plumbing with Robolectric. The error subscriber turns an HTTP error whose
 * JSON body carries a code into a BaseResponse delivered to onNext, and sends every other error to
 * the global RxErrorHandler. The response error handler shows a toast chosen by exception type and
 * status. The auth interceptor copies the saved access token into the Authorization header of each
 * request.
 */
package com.quataro.zhuansongyuan.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.quataro.zhuansongyuan.app.config.http.ResponseErrorHandler;
import com.quataro.zhuansongyuan.app.config.http.interceptor.AuthInterceptor;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static HttpException httpError(int code, String body) {
        // Wraps a Retrofit error response with the given status and JSON body, as a failed call
        // would raise it.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void anHttpErrorBodyBecomesAResponseAndOtherErrorsGoToTheGlobalHandler() {
        List<Object> next = new ArrayList<>();
        List<Throwable> global = new ArrayList<>();
        // onNext is overridden only to record what the subscriber delivers.
        HttpErrorSubscriber<Object> subscriber = new HttpErrorSubscriber<Object>(
                new RxErrorHandler(context, (ctx, t) -> global.add(t))) {
            @Override
            public void onNext(Object o) {
                next.add(o);
            }
        };
        // The HTTP status is 400 while the body's code is "403", yet the body still arrives as a
        // normal response.
        subscriber.onError(httpError(400, "{\"code\":\"403\",\"msg\":\"短信验证码错误\",\"data\":\"x\"}"));
        BaseResponse<?> response = (BaseResponse<?>) next.get(0);
        assertEquals("短信验证码错误", response.getMsg());
        assertEquals("x", response.getData());
        assertEquals(false, response.isSuccess());

        // This body has no code field, so this error is expected to go to the global handler as
        // the very same object.
        HttpException noCode = httpError(500, "{\"msg\":\"oops\"}");
        subscriber.onError(noCode);
        SocketTimeoutException timeout = new SocketTimeoutException();
        subscriber.onError(timeout);
        // Only the first error produced a response; the other two produced none.
        assertEquals(1, next.size());
        assertSame(noCode, global.get(0));
        assertSame(timeout, global.get(1));
    }

    @Test
    public void errorsAreShownByTypeAndStatus() {
        ResponseErrorHandler handler = new ResponseErrorHandler();
        Object[][] cases = {
                {new UnknownHostException(), "网络不可用"},
                {new SocketTimeoutException(), "请求网络超时"},
                {new JsonParseException("x"), "数据解析错误"},
                {new IllegalStateException(), "未知错误"},
                {httpError(401, "{}"), "请求被拒绝"},
                {httpError(409, "{}"), "账号在别处登录"},
                {httpError(500, "{}"), "服务器发生错误"},
                {httpError(418, "{}"), "Response.error()"},
        };
        for (Object[] c : cases) {
            handler.handleResponseError(context, (Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theSavedTokenIsSentAsTheAuthorizationHeader() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued response for each of the two calls below.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        Request request = new Request.Builder().url(server.url("/")).build();

        client.newCall(request).execute().close();
        // With no saved token the header is still sent, with an empty value.
        assertEquals("", server.takeRequest().getHeader("Authorization"));
        SharedPrefUtils.put(context, AppConstant.Api.ACCESS_TOKEN, "tok123");
        // The same client, built before the token was saved, sends it now, so the interceptor
        // reads the token on every request.
        client.newCall(request).execute().close();
        assertEquals("tok123", server.takeRequest().getHeader("Authorization"));
        server.shutdown();
    }
}
