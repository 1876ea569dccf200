/*
 * Keeps at most one progress dialog on screen for the whole app; the back key cannot cancel it, so
 * only dismissLoading closes it.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 全局唯一的加载框
 */
public class LoadingUtils {
    private static Dialog loading;

    public static void showLoading(Activity activity) {
        // Closing any earlier dialog first stops a second show from leaving the first one on
        // screen with nothing left to dismiss it.
        dismissLoading();
        loading = new Dialog(activity);
        loading.setContentView(new ProgressBar(activity));
        loading.setCancelable(false);
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
