/*
 * Account snapshot from getUserInfo.
 */
package com.quataro.zhuansongyuan.app.data.entity.login;

/**
 * 骑手个人信息；金额是字符串，使用处再 parseDouble。
 */
public class UserInfoBean {
    private String phone;
    /**
     * This is an int flag, not the password itself.
     */
    private int pay_password;
    private String money;
    private String money_frozen;

    public String getPhone() {
        return phone;
    }

    /**
     * 0 表示还没有设置支付密码。
     */
    public int getPay_password() {
        return pay_password;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_frozen() {
        return money_frozen;
    }
}
