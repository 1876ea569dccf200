/*
 * Binds the rider application screen's views to fields of an ApplyRiderActivity and sends clicks
 * on the toolbar's left button, the city row and the submit button to its onViewClicked. The three
 * clickable views are also kept here so that unbind can detach their listeners after it nulls the
 * activity's fields. unbind is meant to run once after construction, and a second call throws.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;
import com.zhy.autolayout.AutoFrameLayout;

public class ApplyRiderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, which marks the bindings
     * as cleared.
     */
    private ApplyRiderActivity target;

    /**
     * These clickable views are held apart from the activity's fields so that unbind can still
     * reach them to remove their listeners after it nulls those fields.
     */
    private View flToolbarLeftView;
    private View llCityView;
    private View btnSubmitView;

    /**
     * Every lookup uses ButterKnife's required helpers, so a missing id or a view of the wrong
     * type throws at once instead of leaving a field null.
     */
    @UiThread
    public ApplyRiderActivity_ViewBinding(final ApplyRiderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        // All three listeners call the same onViewClicked, which tells the clicked views apart by
        // id. The debouncing listener drops clicks that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.maxRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.max_recyclerview_2, "field 'maxRecyclerview2'", MaxRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRiderActivity target = this.target;
        // Guards against a second unbind, since the target reference is the only record of whether
        // the bindings are still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.tvCity = null;
        target.llCity = null;
        target.maxRecyclerview2 = null;
        target.btnSubmit = null;

        // Detaching the listeners drops the reference to the activity that each anonymous listener
        // holds.
        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
