// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), written from this app's callers.
package com.tbruyelle.rxpermissions2;

/** The answer for one or more permissions (names joined by ", "). */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
