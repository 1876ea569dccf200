/*
 * A plain holder for one order that can be taken: an id, a creation time kept as text, one pickup
 * address, a list of drop-off addresses, a money total and goods type kept as text, and an integer
 * weight. Only getters exist, so this class's own methods never change a value once the object has
 * been filled.
 */
package com.quataro.zhuansongyuan.app.data.entity.orderscantake;

import java.util.List;

/**
 * 附近可抢的一单：下单时间（毫秒）、发货地址与各收货地址、金额、物品和重量（kg）。
 */
public class OrderJiedanBean {
    private int order_id;
    private String created_at;
    private ShipperBean shipper;
    private List<ConsigneeBean> consignee;
    private String total_money;
    private String goods_type;
    private int weight;

    public int getOrder_id() {
        return order_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ShipperBean getShipper() {
        return shipper;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up here.
     */
    public List<ConsigneeBean> getConsignee() {
        return consignee;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public int getWeight() {
        return weight;
    }

    public static class ShipperBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class ConsigneeBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
