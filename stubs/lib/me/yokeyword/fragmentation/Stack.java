// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/** Transactions shared by the two delegates. */
final class Stack {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Stack() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    static void commit(FragmentTransaction transaction) {
        try {
            transaction.commitAllowingStateLoss();
        } catch (RuntimeException e) {
            Fragmentation.getDefault().handle(e);
        }
    }

    /** The last added fragment of the manager that is visible to the user. */
    static ISupportFragment topVisible(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && ((ISupportFragment) f).isSupportVisible()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /**
     * Offers the back press to the deepest visible fragment first, then to its parents; a parent
     * that does not take it pops its child stack when that has entries.
     */
    static boolean dispatchBack(FragmentManager fm) {
        ISupportFragment top = topVisible(fm);
        if (top == null) return false;
        FragmentManager child = ((Fragment) top).getChildFragmentManager();
        if (dispatchBack(child) || top.onBackPressedSupport()) return true;
        if (child.getBackStackEntryCount() > 0) {
            pop(child);
            return true;
        }
        return false;
    }

    /** Pops the top entry; a result set by the popped fragment goes to the fragment beneath. */
    static void pop(FragmentManager fm) {
        ISupportFragment top = null;
        ISupportFragment below = null;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0 && below == null; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                if (top == null) top = (ISupportFragment) fragments.get(i);
                else below = (ISupportFragment) fragments.get(i);
            }
        }
        fm.popBackStack();
        if (top != null && below != null && top.getSupportDelegate().hasResult) {
            SupportFragmentDelegate d = top.getSupportDelegate();
            ISupportFragment receiver = below;
            int resultCode = d.resultCode;
            Bundle data = d.result;
            // Fragmentation delivers a result only to the fragment that used startForResult, with
            // that request code; here the fragment beneath gets it with code 0.
            MAIN.post(() -> receiver.onFragmentResult(0, resultCode, data));
        }
    }
}
