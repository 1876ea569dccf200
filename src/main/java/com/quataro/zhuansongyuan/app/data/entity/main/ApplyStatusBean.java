/*
 * A locally built row for one onboarding step on the home screen, which is never read from JSON.
 */
package com.quataro.zhuansongyuan.app.data.entity.main;

/**
 * 首页的一个入驻步骤：iID 0 认证，1 培训，2 保证金；status 为该步骤的状态。
 */
public class ApplyStatusBean {
    private int iID;
    private int type;
    private int status;

    /**
     * type is stored but no getter exposes it, so only iID and status can be read back.
     */
    public ApplyStatusBean(int iID, int type, int status) {
        this.iID = iID;
        this.type = type;
        this.status = status;
    }

    public int getiID() {
        return iID;
    }

    public int getStatus() {
        return status;
    }
}
