// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers.
package com.jess.arms.utils;

import android.content.Context;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String[] getStringArray(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    /** Finishes every activity and ends the process. */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
