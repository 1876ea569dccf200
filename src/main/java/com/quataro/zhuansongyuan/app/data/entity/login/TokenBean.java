/*
 * The session token payload from login and register.
 */
package com.quataro.zhuansongyuan.app.data.entity.login;

/**
 * 登录、注册成功后返回的 token。
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
