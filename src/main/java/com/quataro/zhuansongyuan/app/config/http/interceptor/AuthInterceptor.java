/*
 * Adds the stored access token as the Authorization header of each outgoing request.
 */
package com.quataro.zhuansongyuan.app.config.http.interceptor;

import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;

import java.io.IOException;

import android.annotation.SuppressLint;

import timber.log.Timber;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("TimberArgCount")
public class AuthInterceptor implements Interceptor {

    @SuppressLint({"StringFormatInTimber", "DefaultLocale"})
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read from shared preferences on every request, so a newly saved or cleared
        // token applies to the next call without rebuilding the client. A missing entry reads as
        // an empty string.
        String token = (String) SharedPrefUtils.get(QuataroApplication.getAppContext(),AppConstant.Api.ACCESS_TOKEN,"");

        // 不把 token 本身写进日志
        Timber.d("App-token : %s", (token == null || token.isEmpty()) ? "empty" : "***");

        Request originalRequest = chain.request();
        // With no token the header is still added, with an empty value. Otherwise the raw token is
        // the whole header value, with no scheme prefix.
        Request authorised = originalRequest.newBuilder()
                .addHeader("Authorization", ("".equals(token)|| token==null) ? "":token)
                .build();

        return chain.proceed(authorised);
    }
}
