/*
 * Wires a MainHomeFragment to the views of its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields and attaches click handlers to two of them; unbind
 * later clears all of it. The constructor must run first and unbind at most once, since unbind
 * throws once target is null. Both click handlers forward to the same target.onViewClicked,
 * passing the clicked View.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;
import com.zhy.autolayout.AutoFrameLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
    private MainHomeFragment target;

    /**
     * Kept only so unbind can remove the click listener set on the toolbar's right-hand frame;
     * viewBtnWork does the same for the work button.
     */
    private View viewFlToolbarRight;

    private View viewBtnWork;

    @UiThread
    public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not of the
        // given class, and the quoted field name goes into that error message.
        target.llInApply = Utils.findRequiredViewAsType(source, R.id.ll_in_apply, "field 'llInApply'", LinearLayout.class);
        target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_day_income, "field 'tvDayIncome'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
        target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
        target.sqRecyclerview = Utils.findRequiredViewAsType(source, R.id.sq_recyclerview, "field 'sqRecyclerview'", MaxRecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
        target.llApplyOk = Utils.findRequiredViewAsType(source, R.id.ll_apply_ok, "field 'llApplyOk'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ColorFilterImageView.class);
        // The plain view is fetched first so one reference serves for the cast into the field, the
        // saved copy and the listener.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "field 'flToolbarRight' and method 'onViewClicked'");
        target.flToolbarRight = Utils.castView(view, R.id.fl_toolbar_right, "field 'flToolbarRight'", AutoFrameLayout.class);
        viewFlToolbarRight = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_work, "field 'btnWork' and method 'onViewClicked'");
        target.btnWork = Utils.castView(view, R.id.btn_work, "field 'btnWork'", Button.class);
        viewBtnWork = view;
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
        MainHomeFragment target = this.target;
        // A second unbind fails here instead of touching references that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.llInApply = null;
        target.tvDayIncome = null;
        target.tvCount = null;
        target.tvMonthlyIncome = null;
        target.tvScore = null;
        target.tvEvaluation = null;
        target.tvTotalMileage = null;
        target.sqRecyclerview = null;
        target.recyclerView = null;
        target.llApplyOk = null;
        target.smartRefreshLayout = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivToolbarRight = null;
        target.flToolbarRight = null;
        target.btnWork = null;

        // Listeners are detached so the views no longer hold the anonymous handlers, which capture
        // target.
        viewFlToolbarRight.setOnClickListener(null);
        viewFlToolbarRight = null;
        viewBtnWork.setOnClickListener(null);
        viewBtnWork = null;
    }
}
