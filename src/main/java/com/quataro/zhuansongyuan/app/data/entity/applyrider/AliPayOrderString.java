/*
 * The payload of the deposit order request.
 */
package com.quataro.zhuansongyuan.app.data.entity.applyrider;

/**
 * 押金的支付宝订单：交给支付宝的订单串。
 */
public class AliPayOrderString {
    private String order_string;

    public String getOrder_string() {
        return order_string;
    }
}
