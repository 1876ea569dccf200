// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** The activity side of the fragment stack, on the activity's support FragmentManager. */
public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Never consumes touches (no transitions to guard). */
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    /** Lets the visible fragments take the back press, else calls the activity's onBackPressedSupport. */
    public void onBackPressed() {
        if (!Stack.dispatchBack(activity.getSupportFragmentManager())) {
            support.onBackPressedSupport();
        }
    }

    /** Pops when more than one fragment is stacked, else finishes the activity. */
    public void onBackPressedSupport() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Finishes at once, where Fragmentation calls ActivityCompat.finishAfterTransition.
            activity.finish();
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = support.onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Adds the root fragment to the container, as the first back stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        String tag = Stack.tag(toFragment);
        Stack.commit(fm.beginTransaction().add(containerId, (Fragment) toFragment, tag).addToBackStack(tag));
    }

    public void pop() {
        Stack.pop(activity.getSupportFragmentManager());
    }
}
