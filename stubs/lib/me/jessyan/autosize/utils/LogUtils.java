// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String message) {
        // Logs every message, where AndroidAutoSize logs only in debug mode.
        Log.d("AndroidAutoSize", message);
    }
}
