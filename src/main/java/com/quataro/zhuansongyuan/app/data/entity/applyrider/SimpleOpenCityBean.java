/*
 * One entry in the open-city list.
 */
package com.quataro.zhuansongyuan.app.data.entity.applyrider;

/**
 * 开通城市：value 为城市 id，label 为名称。
 */
public class SimpleOpenCityBean {
    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
