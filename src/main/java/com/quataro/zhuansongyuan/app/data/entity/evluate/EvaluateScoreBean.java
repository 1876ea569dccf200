/*
 * The summary score is kept as a String as sent, with no numeric parsing.
 */
package com.quataro.zhuansongyuan.app.data.entity.evluate;

/**
 * 评价页头部的评分。
 */
public class EvaluateScoreBean {
    private String score;

    public String getScore() {
        return score;
    }
}
