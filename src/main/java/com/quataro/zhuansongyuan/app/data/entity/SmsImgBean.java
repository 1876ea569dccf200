/*
 * One captcha challenge returned by sendSmsImgCode.
 */
package com.quataro.zhuansongyuan.app.data.entity;

/**
 * 图片验证码：random_str 随发短信一起提交，path 是验证码图片地址。
 */
public class SmsImgBean {
    private String random_str;
    private String path;

    public String getRandom_str() {
        return random_str;
    }

    public String getPath() {
        return path;
    }
}
