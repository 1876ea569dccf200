/*
 * Binds the open-city screen's list, floating button, refresh layout and toolbar views to fields
 * of a SimpleOpenCityActivity. Clicks on the toolbar's left button go to the activity's
 * no-argument onViewClicked. Only that button gets a listener, so only it is kept for unbind,
 * which nulls the activity's fields and throws if called twice.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.zhy.autolayout.AutoFrameLayout;

public class SimpleOpenCityActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null to mark the bindings as cleared.
     */
    private SimpleOpenCityActivity target;

    /**
     * The only view kept, because it is the only one given a click listener.
     */
    private View flToolbarLeftView;

    /**
     * Every lookup is required, so a layout missing any of these ids fails as soon as the binding
     * is built.
     */
    @UiThread
    public SimpleOpenCityActivity_ViewBinding(final SimpleOpenCityActivity target, View source) {
        this.target = target;

        View view;
        target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", RecyclerView.class);
        target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.mFloatingActionButton, "field 'mFloatingActionButton'", FloatingActionButton.class);
        // The refresh layout is looked up as type RefreshLayout, and a view of another type throws at
        // bind time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        // The listener calls onViewClicked without passing the view, because the activity's
        // handler takes no argument and serves only this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleOpenCityActivity target = this.target;
        // A repeated unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.sqRecyclerview = null;
        target.mFloatingActionButton = null;
        target.mRefreshLayout = null;
        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;

        // Removes the listener so that the view stops referencing the activity.
        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
    }
}
