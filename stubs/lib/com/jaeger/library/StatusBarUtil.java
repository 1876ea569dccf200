// Stand-in for StatusBarUtil (com.jaeger.statusbarutil), written from this app's callers.
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Colours the activity's status bar. */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is set exactly as given here; the library's setColor first darkens it by its
        // default status bar alpha.
        window.setStatusBarColor(color);
    }
}
