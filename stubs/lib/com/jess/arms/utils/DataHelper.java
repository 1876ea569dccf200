// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: DataHelper.
package com.jess.arms.utils;

import android.content.Context;

import java.io.File;

public final class DataHelper {
    private DataHelper() {
    }

    /** The cache folder: external when there is one, else internal. */
    public static File getCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
