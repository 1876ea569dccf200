/*
 * Process-wide wrapper over one private SharedPreferences file, which the update download code
 * uses for its download id and APK path. init must run before any get or put: prefs is static and
 * stays null until then, and getInstance does not set it. Writes use commit, so each put blocks
 * until the value is written.
 */
package com.quataro.zhuansongyuan.app.utils.update.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceCache {
    private static PreferenceCache instance;
    /**
     * Static and shared by every caller; calling init again simply rebinds it to the same named
     * file.
     */
    private static SharedPreferences prefs;

    private PreferenceCache() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("hobbees", Context.MODE_PRIVATE);
    }

    public static PreferenceCache getInstance() {
        if (instance == null) {
            synchronized (PreferenceCache.class) {
                if (instance == null) {
                    instance = new PreferenceCache();
                }
            }
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
