// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: DataHelper.
package com.jess.arms.b;

import android.content.Context;

import java.io.File;

public final class c {
    private c() {
    }

    /** The cache folder: external when there is one, else internal. */
    public static File a(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
