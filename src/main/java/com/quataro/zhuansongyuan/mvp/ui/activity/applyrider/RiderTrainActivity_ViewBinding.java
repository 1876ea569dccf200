/*
 * Binds the training screen's toolbar, both phone text views and the address view to fields of a
 * RiderTrainActivity. Clicks on the toolbar's left button and both phone views go to its
 * onViewClicked. Those three clickable views are also kept here so that unbind can clear their
 * listeners after nulling the activity's fields, and a second unbind throws.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class RiderTrainActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this reference, and a null value means the bindings are gone.
     */
    private RiderTrainActivity target;

    /**
     * Kept only so that unbind can remove the click listeners attached in the constructor.
     */
    private View flToolbarLeftView;
    private View tvQuataroPhoneView;
    private View tvManagerPhoneView;

    /**
     * Each required lookup throws if the id is missing from source or if the view has another
     * type.
     */
    @UiThread
    public RiderTrainActivity_ViewBinding(final RiderTrainActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each phone view is both a field and a click target, so it is found once, cast, stored
        // here and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_quataro_phone, "field 'tvQuataroPhone' and method 'onViewClicked'");
        target.tvQuataroPhone = Utils.castView(view, R.id.tv_quataro_phone, "field 'tvQuataroPhone'", TextView.class);
        tvQuataroPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager_phone, "field 'tvManagerPhone' and method 'onViewClicked'");
        target.tvManagerPhone = Utils.castView(view, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
        tvManagerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address view gets no listener, so it is not kept for unbind.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RiderTrainActivity target = this.target;
        // Throws on a repeated unbind instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbarTitle = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.tvQuataroPhone = null;
        target.tvManagerPhone = null;
        target.tvAddress = null;

        // Detaching the listeners drops the reference to the activity that each anonymous listener
        // holds.
        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
        tvQuataroPhoneView.setOnClickListener(null);
        tvQuataroPhoneView = null;
        tvManagerPhoneView.setOnClickListener(null);
        tvManagerPhoneView = null;
    }
}
