/*
 * Training contact details, loaded by onLoadRiderTrainInfo and only read here. Every field is a
 * plain string as the server sends it.
 */
package com.quataro.zhuansongyuan.app.data.entity.applyrider;

/**
 * 骑手培训信息：客服电话、培训负责人及其电话、培训地址。
 */
public class RiderTrainBean {
    private String server_phone;
    private String principal_name;
    private String principal_phone;
    private String address;

    public String getServer_phone() {
        return server_phone;
    }

    public String getPrincipal_name() {
        return principal_name;
    }

    public String getPrincipal_phone() {
        return principal_phone;
    }

    public String getAddress() {
        return address;
    }
}
