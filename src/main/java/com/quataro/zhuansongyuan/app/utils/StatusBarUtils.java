/*
 * Switches the status bar icons between dark and light on the given window.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarUtils {

    /**
     * Dark status bar icons on a light background (API 23 and up).
     */
    public static void setLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; OR-ing it in or masking it out keeps every other
        // flag, such as fullscreen or layout flags.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
