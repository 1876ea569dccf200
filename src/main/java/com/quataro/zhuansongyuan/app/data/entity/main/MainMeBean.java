/*
 * A locally built row model for the "Me" menu screen. Only iID, name, remarks and icon can be read
 * back.
 */
package com.quataro.zhuansongyuan.app.data.entity.main;

import android.support.annotation.DrawableRes;

/**
 * “我的”页的一行菜单：编号、名称、右侧备注和图标。
 */
public class MainMeBean {
    private int iID;
    private String nameStr;
    private String remarks;
    private int img;
    private boolean flag;

    public MainMeBean(int iID, String nameStr, String remarks, @DrawableRes int img, boolean flag) {
        this.iID = iID;
        this.nameStr = nameStr;
        this.remarks = remarks;
        this.img = img;
        this.flag = flag;
    }

    public int getiID() {
        return iID;
    }

    public String getNameStr() {
        return nameStr;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getImg() {
        return img;
    }
}
