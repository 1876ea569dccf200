/*
 * One row from orderList, covering the rider's own orders filtered by status. It carries order_id,
 * which the detail and status-change calls need. Party data here is trimmed to name and address,
 * so any phone or coordinates must be fetched from orderDetails.
 */
package com.quataro.zhuansongyuan.app.data.entity.orderlist;

import java.util.List;

/**
 * 骑手的一单：下单时间（毫秒）、发货人与各收货人、金额、物品、重量（kg）和状态对。
 */
public class OrderListBean {
    /**
     * This int is the id that orderDetails and the start, pickup and delivery calls take as
     * order_id.
     */
    private int order_id;
    private String created_at;
    private ShipperBean shipper;
    private List<ConsigneeBean> consignee;
    private String total_money;
    private String goods_type;
    private int weight;
    private int order_status;
    private int app_status;
    /**
     * This is a String here, while OrderDetail decodes order_sn as a long.
     */
    private String order_sn;

    public int getOrder_id() {
        return order_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ShipperBean getShipper() {
        return shipper;
    }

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

    public int getOrder_status() {
        return order_status;
    }

    public int getApp_status() {
        return app_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    /**
     * This class is separate from OrderDetail's PartyBean and holds only person and address,
     * without tel or lat/lng.
     */
    public static class ShipperBean {
        private String person;
        private String address;

        public String getPerson() {
            return person;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Same shape as ShipperBean. There is one per drop-off in the consignee list.
     */
    public static class ConsigneeBean {
        private String person;
        private String address;

        public String getPerson() {
            return person;
        }

        public String getAddress() {
            return address;
        }
    }
}
