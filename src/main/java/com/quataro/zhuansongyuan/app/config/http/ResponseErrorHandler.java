/*
 * Global listener that turns a failed request's Throwable into a short Chinese message and shows
 * it with ArmsUtils.makeText. Unreachable host, socket timeout, HTTP status and parse failures
 * each get their own text. toHttpErrorMessage maps HttpException further by status code. Any other
 * Throwable shows the default unknown-error text.
 */
package com.quataro.zhuansongyuan.app.config.http;

import android.content.Context;
import android.net.ParseException;

import timber.log.Timber;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 全局处理请求错误的监听，把异常转换成提示文字
 */
public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable throwable) {

        // This default stays for any Throwable not matched below. The raw message is logged under
        // the Catch-Error tag before the type checks run.
        String errorMsg = "未知错误";
        Timber.tag("Catch-Error").w(throwable.getMessage());

        if (throwable instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (throwable instanceof HttpException) {
            //网络请求错误
            HttpException httpException = (HttpException) throwable;
            errorMsg = toHttpErrorMessage(httpException);
        } else if (throwable instanceof JsonParseException
                || throwable instanceof ParseException
                || throwable instanceof JSONException
                || throwable instanceof JsonIOException) {
            errorMsg = "数据解析错误";
        }

        com.jess.arms.utils.ArmsUtils.makeText(context, errorMsg);
    }

    // Http 网络错误的具体信息
    private String toHttpErrorMessage(HttpException httpException) {
        String errorMsg;
        // Only the listed codes get fixed text. Every other code falls to default and uses the
        // response's own status message. For example, 404 gives the not-found text, while 502
        // gives whatever HttpException.message() returns for that response.
        switch (httpException.code()) {
            case 401:
                errorMsg = "请求被拒绝";
                break;
            case 403:
                errorMsg = "请求被服务器拒绝";
                break;
            case 404:
                errorMsg = "没有找到页面";
                break;
            case 405:
                errorMsg = "错误的请求";
                break;
            case 409:
                errorMsg = "账号在别处登录";
                break;
            case 429:
                errorMsg = "请求超限";
                break;
            case 500:
                errorMsg = "服务器发生错误";
                break;
            case 307:
                errorMsg = "请求被重定向到其他页面";
                break;
            default:
                errorMsg = httpException.message();
                break;
        }
        return errorMsg;
    }
}
