// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragment side of the stack: visibility tracking (resumed, not hidden, user-visible hint,
 * parent visible), a single lazy init on first visibility, and start/show/hide transactions.
 * Methods named like the fragment's own callbacks are the defaults that the fragment forwards to.
 */
public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private boolean resumed;
    private boolean visible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private Bundle newBundle;
    boolean hasResult;
    int resultCode;
    Bundle result;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    /** No transition animations. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) savedState = savedInstanceState;
        // With no animation this fires at once, where Fragmentation calls onEnterAnimationEnd when
        // the enter animation ends.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        resumed = true;
        dispatchVisibility();
    }

    public void onPause() {
        resumed = false;
        dispatchVisibility();
    }

    /** A new view gets its own lazy init. */
    public void onDestroyView() {
        resumed = false;
        dispatchVisibility();
        lazyInitDone = false;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onHiddenChanged(boolean hidden) {
        dispatchVisibility();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        dispatchVisibility();
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return activity instanceof ISupportActivity
                ? ((ISupportActivity) activity).getFragmentAnimator() : new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = support.onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** Does not take the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Kept until this fragment is popped; then the fragment beneath receives it (request code 0). */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.hasResult = true;
        this.resultCode = resultCode;
        this.result = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Kept until this fragment is started again while already stacked, then given to onNewBundle. */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    /** Adds the fragments to the container in the child manager, showing only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = (Fragment) toFragments[i];
            ft.add(containerId, f, Stack.tag(f));
            if (i != showPosition) ft.hide(f);
        }
        Stack.commit(ft);
    }

    /** Shows the fragment and hides every other one in the child manager. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentManager fm = fragment.getChildFragmentManager();
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm.beginTransaction().show(show);
        for (Fragment f : fm.getFragments()) {
            if (f != show && !f.isHidden()) ft.hide(f);
        }
        Stack.commit(ft);
    }

    /**
     * Adds the fragment on top of this one in the same container and back stack, hiding this one.
     * A fragment that is already stacked here is returned to instead and gets its new bundle.
     */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = fragment.getFragmentManager();
        Fragment to = (Fragment) toFragment;
        String tag = Stack.tag(to);
        // A plain start acts here like Fragmentation's SINGLETASK mode, which Fragmentation
        // applies only when that launch mode is asked for.
        if (to.isAdded() && to.getFragmentManager() == fm) {
            fm.popBackStack(tag, 0);
            SupportFragmentDelegate d = toFragment.getSupportDelegate();
            Bundle args = d.newBundle;
            if (args != null) {
                d.newBundle = null;
                handler.post(() -> toFragment.onNewBundle(args));
            }
            return;
        }
        Stack.commit(fm.beginTransaction().add(fragment.getId(), to, tag).hide(fragment).addToBackStack(tag));
    }

    /** Recomputes visibility, fires the callbacks on a change and passes it on to the children. */
    void dispatchVisibility() {
        boolean now = resumed && !fragment.isHidden() && fragment.getUserVisibleHint() && parentVisible();
        if (now == visible) return;
        visible = now;
        if (now) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.getHost() != null) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().dispatchVisibility();
                }
            }
        }
    }

    private boolean parentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent == null) return true;
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }
}
