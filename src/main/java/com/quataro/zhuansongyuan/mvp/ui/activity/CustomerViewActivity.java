/*
 * Shows the activity_customer_view layout and installs its bound toolbar as the support action
 * bar; it injects no dependencies of its own.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.quataro.zhuansongyuan.R;

public class CustomerViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on mToolbar having been filled from the inflated layout before initData runs.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_customer_view;
    }
}
