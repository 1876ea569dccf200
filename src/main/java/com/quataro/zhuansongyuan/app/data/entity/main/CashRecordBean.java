/*
 * One withdrawal history row from cashRecord.
 */
package com.quataro.zhuansongyuan.app.data.entity.main;

/**
 * 提现记录：金额、申请时间、账户类型（1 支付宝，2 银行卡，3 微信）和状态（1 提现中，2 提现完成，3 提现失败）。
 */
public class CashRecordBean {
    /**
     * The amount is kept as a String, so it must be parsed before any arithmetic.
     */
    private String money;
    private String created_at;
    private int type;
    private int status;

    public String getMoney() {
        return money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
