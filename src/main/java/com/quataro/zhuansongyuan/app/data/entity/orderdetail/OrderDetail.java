/*
 * Detail payload of orderDetails. It holds flat order fields, one shipper, and a list of
 * consignees for a single order. Shipper and consignee share the fields of PartyBean. order_status
 * and app_status together give the state pair that the pickup and delivery actions move forward.
 */
package com.quataro.zhuansongyuan.app.data.entity.orderdetail;

import java.util.List;

/**
 * 一单的详情：订单号、下单人昵称、下单时间（毫秒）、物品、重量（kg）、金额、备注、
 * 发货人与各收货人（含电话和经纬度）和状态对。
 */
public class OrderDetail {
    /**
     * This is a long here, while OrderListBean keeps order_sn as a String.
     */
    private long order_sn;
    private String nickname;
    /**
     * The millisecond time arrives as a String, so it must be parsed before being formatted as a
     * date.
     */
    private String created_at;
    private String goods_type;
    private int weight;
    private String total_money;
    private String remark;
    private ShipperBean shipper;
    /**
     * One order can have several drop-off parties, so this is a list. It may also be null if the
     * server omits the field.
     */
    private List<ConsigneeBean> consignee;
    /**
     * These two values are read as a pair. For example, after order/start a (2,2) order becomes
     * (3,3).
     */
    private int order_status;
    private int app_status;

    public long getOrder_sn() {
        return order_sn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public int getWeight() {
        return weight;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getRemark() {
        return remark;
    }

    public ShipperBean getShipper() {
        return shipper;
    }

    public List<ConsigneeBean> getConsignee() {
        return consignee;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getApp_status() {
        return app_status;
    }

    /** 发货人或收货人：姓名、地址、电话和坐标。 */
    public static class PartyBean {
        private String person;
        private String address;
        private String tel;
        private String lat;
        private String lng;

        public String getPerson() {
            return person;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    /**
     * Both subclasses add no fields and only give the two JSON roles distinct types.
     */
    public static class ShipperBean extends PartyBean {
    }

    public static class ConsigneeBean extends PartyBean {
    }
}
