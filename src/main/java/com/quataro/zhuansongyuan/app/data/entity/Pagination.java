/*
 * The paging block that comes with a list response.
 */
package com.quataro.zhuansongyuan.app.data.entity;

/**
 * 分页信息：total 是全部条数。
 */
public class Pagination {
    private int total;

    public int getTotal() {
        return total;
    }
}
