/*
 * Decides whether a Retrofit response succeeded at the HTTP level. When it did not, shows the
 * server's msg through ArmsUtils.makeText, or a default text when no msg can be read.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;

import org.json.JSONObject;

import retrofit2.Response;

public class HttpResponseUtils {

    /**
     * 检查 http 层的结果，并提示失败原因
     */
    public static class ResponseHandler {

        /**
         * True for a 2xx answer with a body; the body's own code is checked by the caller.
         */
        public static boolean isSuccess(Response<?> response) {
            // A 204 or any other 2xx answer without a body counts as failure because body() is
            // null.
            return response != null && response.isSuccessful() && response.body() != null;
        }

        /**
         * Shows the server's message: from the body when there is one, else from the error body.
         */
        public static void handleErrorResponse(Context context, Response<?> response) {
            String msg = null;
            if (response != null && response.body() instanceof BaseResponse) {
                msg = ((BaseResponse<?>) response.body()).getMsg();
            } else if (response != null && response.errorBody() != null) {
                try {
                    // An error body can be read only once, so this consumes it; text that is not
                    // JSON leaves msg null, a missing msg gives an empty string, and either way
                    // the default text is shown.
                    msg = new JSONObject(response.errorBody().string()).optString("msg");
                } catch (Exception ignored) {
                }
            }
            ArmsUtils.makeText(context, TextUtils.isEmpty(msg) ? "请求失败，请稍后再试" : msg);
        }
    }
}
