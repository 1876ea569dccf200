/*
 * Base Activity that joins the MVP BaseActivity with the Fragmentation support contract by
 * forwarding every ISupportActivity call, plus the matching lifecycle, touch and back events, to
 * one SupportActivityDelegate. Subclasses also get network checks that show a toast and stop when
 * there is no connection, a shortcut to this app's system details page, and a primary-colour
 * status bar applied whenever a View is set as content. AutoSize adaptation is fixed to a 667 dp
 * design height.
 */
package com.quataro.zhuansongyuan.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseSupportActivity<P extends IPresenter> extends BaseActivity<P>
        implements CustomAdapt, ISupportActivity {
    /**
     * Created by the field initialiser, so it exists before onCreate. Every forwarded call reaches
     * this same delegate for the Activity's whole life.
     */
    final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);
    /**
     * Set to this in onCreate. setStatusBarColor reads it, so it is null until then.
     */
    public BaseSupportActivity hostActivity;

    /**
     * Returns false without a toast when the Activity is finishing, and with a toast when the
     * network type is 0, which counts as no connection. A true result also leaves the loading
     * indicator showing for the caller's request.
     */
    protected boolean checkNetworkConnected() {
        if (isFinishing()) return false;
        if (AppUtils.getNetworkType(this) == 0) {
            ArmsUtils.makeText(this, "请检查您的网络");
            return false;
        }
        LoadingUtils.showLoading(this);
        return true;
    }


    /**
     * Makes the same checks as checkNetworkConnected with a different message, but shows no
     * loading indicator on success.
     */
    protected boolean checkLinkAvailable() {
        if (isFinishing()) return false;
        if (AppUtils.getNetworkType(this) == 0) {
            ArmsUtils.makeText(this, "已断开链接");
            return false;
        }
        return true;
    }

    /**
     * 打开应用详情设置页面
     */
    protected void openAppSettings() {
        Intent intent = new Intent();
        // 判断手机系统的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // From Gingerbread on, the details screen is reached by action plus a package URI
            // built from this app's package name.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // On Froyo and earlier, the settings component is named directly instead of being
            // reached by action.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgN ame", getPackageName());
        }
        startActivity(intent);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    /**
     * Perform some extra transactions.
     * 附加的事务
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    /**
     * hostActivity is assigned before super.onCreate because setStatusBarColor reads it and
     * setContentView can be reached during that call. The delegate is also started before the base
     * class runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hostActivity = this;
        supportDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the View overload is wrapped, so the status-bar colour is applied when content is set
     * through this overload.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBarColor();
    }

    protected void setStatusBarColor() {
        int color = ContextCompat.getColor(hostActivity, R.color.colorPrimary);
        com.jaeger.library.StatusBarUtil.setColor(this, color);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        supportDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The delegate sees each touch first. If it returns true, the event is consumed and never
        // reaches the Activity's normal dispatch.
        return supportDelegate.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    /**
     * 不建议复写该方法,请使用 {@link #onBackPressedSupport} 代替
     */
    @Override
    final public void onBackPressed() {
        // Final so that every back press is routed through the delegate. Subclasses change back
        // behaviour in onBackPressedSupport instead.
        supportDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }

    /**
     * 获取设置的全局动画
     *
     * @return FragmentAnimator
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    /**
     * 设置Fragment内的全局动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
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

    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    /**
     * Add root
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * Pop fragment
     */
    public void pop() {
        supportDelegate.pop();
    }

    /**
     * Find a fragment by its class.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Looks the fragment up by class in the Activity's support FragmentManager.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public boolean useEventBus() {
        // This Activity does not register with the event bus.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth is false, AutoSize scales layouts so that the screen height equals
        // 667 dp of design units.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
