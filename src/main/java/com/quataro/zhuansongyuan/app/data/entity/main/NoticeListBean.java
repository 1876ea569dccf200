/*
 * One announcement row returned by loadNotices.
 */
package com.quataro.zhuansongyuan.app.data.entity.main;

/**
 * 公告：标题、内容和发布时间。
 */
public class NoticeListBean {
    private String title;
    private String content;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
