/*
 * Shows the screen that confirms an order is finished, using the layout returned by initView and a
 * toolbar title set in initData. A click on the detail button posts a tagged string event on the
 * default EventBus and then closes every open activity except MainActivity. Only the detail button
 * has a branch in the click handler.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;

import org.simple.eventbus.EventBus;

public class OrderFinishSuccessActivity extends BaseSupportActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnDetail)
    Button btnDetail;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_finish_success;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.order_text_18));
    }

    //prevent multiple consecutive click
    @OnClick({R.id.btnSubmit, R.id.btnDetail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnDetail){
            // Drops a click that AppUtils judges to follow too closely on the last one, so the
            // event is not posted twice.
            if(AppUtils.isRepeatedClick()) {
                return;
            }
            // The event is posted before the other activities close, so subscribers for this tag
            // are told first.
            EventBus.getDefault().post("OrderFinishSuccessActivity", "com.quataro.zhuansongyuan.eventbustag_turn_to_order_list_over_1");
            // AppManager closes all tracked activities except the classes passed in, which leaves
            // MainActivity on the stack.
            AppManager.getAppManager().killAll(new Class[]{MainActivity.class});
        }
    }
}
