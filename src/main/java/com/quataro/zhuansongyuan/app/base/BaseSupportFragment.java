/*
 * Base Fragment that pairs the MVP BaseFragment with the Fragmentation ISupportFragment contract
 * by forwarding lifecycle, visibility, animation, back-press, result and navigation calls to one
 * SupportFragmentDelegate. The host Activity is captured from the delegate in onAttach and used by
 * the network check and the settings shortcut, so both need the fragment to be attached.
 * initOnCreate gives subclasses a hook inside onCreate that runs before the delegate's own
 * onCreate. Like the Activity base, it adapts to a 667 dp design height.
 */
package com.quataro.zhuansongyuan.app.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.app.utils.AppUtils;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseSupportFragment<P extends IPresenter> extends BaseFragment<P>
        implements CustomAdapt, ISupportFragment {
    /**
     * One delegate per fragment, made by the field initialiser so it exists before onAttach
     * forwards to it.
     */
    final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    /**
     * Null until onAttach. The value is read from the delegate rather than taken from the onAttach
     * argument.
     */
    protected FragmentActivity hostActivity;
    /**
     * Evaluated per instance, so each subclass gets its own simple class name; for example, a
     * subclass named HomeFragment yields "HomeFragment".
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Returns false silently when the host is finishing or the fragment is not added, and with a
     * toast when the network type is 0. Unlike the Activity's checkNetworkConnected, it shows no
     * loading indicator. hostActivity must already be set, so the method cannot be used before
     * onAttach.
     */
    protected boolean checkNetworkAvailable() {
        if (hostActivity.isFinishing() || (!isAdded())) return false;
        if (AppUtils.getNetworkType(hostActivity) == 0) {
            ArmsUtils.makeText(hostActivity, "请检查您的网络");
            return false;
        }
        return true;
    }

    /**
     * 打开应用详情设置页面
     */
    protected void openAppSettings() {
        // Uses the same version split as the Activity's openAppSettings, with the package name
        // read from hostActivity, so the fragment must be attached.
        Intent intent = new Intent();
        // 判断手机系统的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", hostActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgN ame", hostActivity.getPackageName());
        }
        startActivity(intent);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    /**
     * Perform some extra transactions.
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    /**
     * super runs first so the fragment is attached before the delegate is told. hostActivity is
     * then copied from the delegate.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        supportDelegate.onAttach(activity);
        hostActivity = supportDelegate.getActivity();
    }

    /**
     * Order matters: the base class onCreate runs, then the initOnCreate hook, then the delegate.
     * Anything a subclass sets in initOnCreate is therefore in place when the delegate starts.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
        supportDelegate.onCreate(savedInstanceState);
    }


    /**
     * 在 onCreate 中、交给 SupportFragmentDelegate 之前调用，子类可复写
     */
    protected void initOnCreate() {}

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.onPause();
    }

    /**
     * Teardown reverses setup: the delegate is told before the base class destroys the view or the
     * fragment.
     */
    @Override
    public void onDestroyView() {
        supportDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    /**
     * 加载多个同级根Fragment
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes into toFragments to pick which root starts visible. For example, 0
        // with three fragments shows the first and loads the other two hidden.
        supportDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment,hide其他同栈所有Fragment
     *
     * @param showFragment 需要show的Fragment
     */
    public void showHideFragment(ISupportFragment showFragment) {
        supportDelegate.showHideFragment(showFragment);
    }

    /**
     * Both visibility hooks call super first and then pass the new state to the delegate, which
     * drives onSupportVisible and onSupportInvisible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 入队Runnable
     *
     * @param runnable
     */
    @Override
    public void enqueueAction(Runnable runnable) {
        supportDelegate.enqueueAction(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * 延迟初始化View
     *
     * @param savedInstanceState 同onCreate
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    /**
     * 当Fragment对用户可见时触发
     */
    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }

    /**
     * 当Fragment对用户不可见时触发
     */
    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    /**
     * 用于判断Fragment是否对用户可见
     * {@link #onSupportVisible()}
     * {@link #onSupportInvisible()}
     */
    @Override
    public final boolean isSupportVisible() {
        // Final so the answer always comes from the delegate's own tracking and stays in step with
        // onSupportVisible and onSupportInvisible.
        return supportDelegate.isSupportVisible();
    }

    /**
     * 构建Fragment转场动画
     *
     * @return FragmentAnimator对象
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    /**
     * 获取设置的全局动画
     *
     * @return
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    /**
     * 设置Fragment内的全局动画
     *
     * @param fragmentAnimator 全局动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 处理返回键事件
     *
     * @return false则继续向上传递, true则消费掉该事件
     */
    @Override
    public boolean onBackPressedSupport() {
        // Subclasses override this to return true when they handle the back press themselves. The
        // default defers to the delegate.
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        supportDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        supportDelegate.onFragmentResult(requestCode, resultCode, bundle);
    }

    @Override
    public void onNewBundle(Bundle args) {
        supportDelegate.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }

    /**
     * 开启一个新的Fragment
     */
    public void start(ISupportFragment toFragment) {
        supportDelegate.start(toFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches this fragment's child FragmentManager, whereas the Activity's findFragment
        // searches the support manager.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    @Override
    public float getSizeInDp() {
        // Same 667 dp design height as the Activity base. The application's
        // setCustomFragment(true) is what lets a per-fragment value apply.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
