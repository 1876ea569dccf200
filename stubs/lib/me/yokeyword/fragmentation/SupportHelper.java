// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class SupportHelper {
    private SupportHelper() {
    }

    /** The added fragment of that class in the manager, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        // Returns the first match in list order, subclasses included, whereas Fragmentation scans
        // from newest backward for the exact class.
        for (Fragment f : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(f)) return (T) f;
        }
        return null;
    }
}
