/*
 * The upload credential returned by getQiniuYunToken.
 */
package com.quataro.zhuansongyuan.app.data.entity.applyrider;

/**
 * 七牛云上传凭证；expires_timestamp 为过期时间（毫秒）。
 */
public class QiniuYunKeyBean {
    private String token;
    /**
     * A long is needed here because a millisecond timestamp does not fit in an int.
     */
    private long expires_timestamp;

    public String getToken() {
        return token;
    }

    public long getExpires_timestamp() {
        return expires_timestamp;
    }
}
