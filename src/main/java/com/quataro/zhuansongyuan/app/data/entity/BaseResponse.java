/*
 * Every API call is decoded into this shell, with the endpoint's payload type as T. The outcome
 * lives only in the "code" string, and callers must check isSuccess before they trust data.
 */
package com.quataro.zhuansongyuan.app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的统一外壳：{"code","msg","data"}。
 * "code" 由 Gson 与 HttpErrorSubscriber（setError）写入同一个字段，"200" 表示成功。
 */
public class BaseResponse<T> {
    /**
     * The field is named error, but it holds the JSON "code".
     */
    @SerializedName("code")
    private String error;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // The constant is on the left, so a missing code (null) yields false rather than an
        // exception.
        return "200".equals(error);
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
