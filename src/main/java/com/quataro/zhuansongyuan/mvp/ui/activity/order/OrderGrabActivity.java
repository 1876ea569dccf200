package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.a.a.a_2;
import com.jess.arms.base.BaseActivity;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.di.component.DaggerOrderGrabComponent;
import com.quataro.zhuansongyuan.di.module.OrderGrabModule;
import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;
import com.quataro.zhuansongyuan.mvp.presenter.OrderGrabPresenter;

public class OrderGrabActivity extends BaseActivity<OrderGrabPresenter> implements OrderGrabContract.View2 {

    @Override
    public void a(@NonNull a_2 appComponent) {
        DaggerOrderGrabComponent
                .builder()
                .initialize(appComponent)
                .orderGrabModule(new OrderGrabModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_grab;
    }

    @Override
    public void b() {

    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void c_() {

    }
}
