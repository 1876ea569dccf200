/*
 * One review row in the "my reviews" list.
 */
package com.quataro.zhuansongyuan.app.data.entity.evluate;

/**
 * 一条评价：评价人的昵称和头像、内容、星级（0-5）。
 */
public class EvaluateBean {
    private String nickname;
    private String content;
    private String avatar;
    /**
     * Stored as an int, unlike the String score in EvaluateScoreBean.
     */
    private int score;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getScore() {
        return score;
    }
}
