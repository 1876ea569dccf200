/*
 * Holds one label string, exposed only through a getter.
 */
package com.quataro.zhuansongyuan.app.model;

public class AppInfo {
    private String label;


    public String getLabel() {
        return label;
    }

}
