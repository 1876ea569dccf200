/*
 * Payload of getMyEvaluateList: the reviews on the requested page together with the paging totals.
 */
package com.quataro.zhuansongyuan.app.data.entity.evluate;

import com.quataro.zhuansongyuan.app.data.entity.Pagination;

import java.util.List;

/**
 * 一页评价和分页信息。
 */
public class EvaluateDataBean {
    private List<EvaluateBean> list;
    private Pagination pagination;

    public List<EvaluateBean> getList() {
        return list;
    }

    /**
     * Its total counts the reviews on all pages, not just the size of this list.
     */
    public Pagination getPagination() {
        return pagination;
    }
}
