/*
 * The auth and training states from getUserStatus. See the class comment for what the numbers
 * mean.
 */
package com.quataro.zhuansongyuan.app.data.entity.main;

/**
 * 骑手状态。
 * auth：-2 未提交，-1 驳回，0 审核中，1 通过；
 * train：0 未解锁，1 通过，2 未通过，3 可以参加培训。
 */
public class UserStatusBean {
    private int auth;
    private int train;

    public int getAuth() {
        return auth;
    }

    public int getTrain() {
        return train;
    }
}
