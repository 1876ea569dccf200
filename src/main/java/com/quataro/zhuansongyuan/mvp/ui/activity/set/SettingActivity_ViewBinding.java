/*
 * Binds the settings screen's layout to its activity. The constructor finds each required view
 * under source and stores it in the matching field of target. The three setting rows, the submit
 * button and the back frame get click listeners that all forward to target.onViewClicked. The back
 * icon and title are bound without listeners. Only the five clickable views are kept here, so that
 * unbind can detach their listeners and drop every reference.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null check there uses it to reject a second call.
     */
    private SettingActivity target;
    /**
     * Kept only so unbind can clear the listener on this view; the same holds for the other four
     * view fields.
     */
    private View tvSetting1View;
    private View tvSetting2View;
    private View tvSetting3View;
    private View btnSubmitView;
    private View flToolbarLeftView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_setting_1, "field 'tvSetting1' and method 'onViewClicked'");
        target.tvSetting1 = Utils.castView(view, R.id.tv_setting_1, "field 'tvSetting1'", TextView.class);
        tvSetting1View = view;
        // The debouncing listener drops rapid repeat clicks before doClick runs. The activity then
        // routes the click by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_2, "field 'tvSetting2' and method 'onViewClicked'");
        target.tvSetting2 = Utils.castView(view, R.id.tv_setting_2, "field 'tvSetting2'", TextView.class);
        tvSetting2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_3, "field 'tvSetting3' and method 'onViewClicked'");
        target.tvSetting3 = Utils.castView(view, R.id.tv_setting_3, "field 'tvSetting3'", TextView.class);
        tvSetting3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The back icon is only read into the field; clicks are taken by the surrounding frame
        // bound next.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ColorFilterImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_toolbar_left, "field 'flToolbarLeft' and method 'onViewClicked'");
        target.flToolbarLeft = Utils.castView(view, R.id.fl_toolbar_left, "field 'flToolbarLeft'", AutoFrameLayout.class);
        flToolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the field before clearing anything makes a second unbind throw instead of
        // running again.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSetting1 = null;
        target.tvSetting2 = null;
        target.tvSetting3 = null;
        target.btnSubmit = null;
        target.ivToolbarLeft = null;
        target.flToolbarLeft = null;
        target.toolbarTitle = null;

        // The saved View references still point at the views after the activity's fields are
        // nulled, so the listeners can be removed here.
        tvSetting1View.setOnClickListener(null);
        tvSetting1View = null;
        tvSetting2View.setOnClickListener(null);
        tvSetting2View = null;
        tvSetting3View.setOnClickListener(null);
        tvSetting3View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        flToolbarLeftView.setOnClickListener(null);
        flToolbarLeftView = null;
    }
}
