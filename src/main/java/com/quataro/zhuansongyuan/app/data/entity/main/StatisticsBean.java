/*
 * Home-screen figures from getHomeStatisticsData.
 */
package com.quataro.zhuansongyuan.app.data.entity.main;

/**
 * 首页统计：今日收入、今日单量、本月收入、评分、评价数和总里程（米）。
 */
public class StatisticsBean {
    private String day_income;
    private int count;
    private String monthly_income;
    /**
     * Score, incomes and distance arrive as Strings, so a caller must parse them before using them
     * as numbers.
     */
    private String score;
    private int evaluation;
    /**
     * The value is in metres, so 12500 means 12.5 km.
     */
    private String distance;

    public String getDay_income() {
        return day_income;
    }

    public int getCount() {
        return count;
    }

    public String getMonthly_income() {
        return monthly_income;
    }

    public String getScore() {
        return score;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public String getDistance() {
        return distance;
    }
}
