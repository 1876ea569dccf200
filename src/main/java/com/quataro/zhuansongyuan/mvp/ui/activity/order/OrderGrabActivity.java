/*
 * Order-grab screen whose presenter comes from Dagger: setupActivityComponent builds a component
 * from the app component and an OrderGrabModule wrapping this view, then injects it. Beyond
 * supplying its layout, it leaves initData and the loading hooks empty.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.di.component.DaggerOrderGrabComponent;
import com.quataro.zhuansongyuan.di.module.OrderGrabModule;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderContract;
import com.quataro.zhuansongyuan.mvp.presenter.OrderGrabPresenter;

public class OrderGrabActivity extends BaseActivity<OrderGrabPresenter> implements PlaceholderContract.View2 {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills the activity's injected members, including the OrderGrabPresenter
        // from BaseActivity's type parameter, so the presenter is only usable after this runs.
        DaggerOrderGrabComponent
                .builder()
                .initialize(appComponent)
                .orderGrabModule(new OrderGrabModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_grab;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void hideLoading() {

    }
}
