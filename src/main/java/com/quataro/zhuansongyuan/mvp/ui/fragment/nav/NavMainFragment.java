/*
 * Hosts four tab fragments in one container and switches between them with the bottom buttons.
 * initData either finds the tabs restored in the child stack or creates and loads all four at once
 * with the first shown, then wires the buttons. The tabs and tabButtons arrays share indices, so
 * button i shows tab i. An event bus subscriber lets other screens jump to the order tab.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.nav;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainHomeFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainJiedanFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainMeFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.order.MainOrderListFragment;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页：底部导航切换首页、接单、订单、我的四个标签页
 */
public class NavMainFragment extends BaseSupportFragment {
    /**
     * Index order is home, jiedan, order list, me, which matches tabButtons.
     */
    private final ISupportFragment[] tabs = new ISupportFragment[4];
    private View[] tabButtons;

    public static NavMainFragment newInstance() {
        return new NavMainFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nav_main, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 恢复时标签页已在子栈中
        tabs[0] = findChildFragment(MainHomeFragment.class);
        tabs[1] = findChildFragment(MainJiedanFragment.class);
        tabs[2] = findChildFragment(MainOrderListFragment.class);
        tabs[3] = findChildFragment(MainMeFragment.class);
        // Only the home tab is tested: if it was restored, the other three are taken from the
        // lookups above as they are.
        if (tabs[0] == null) {
            tabs[0] = MainHomeFragment.newInstance();
            tabs[1] = MainJiedanFragment.newInstance();
            tabs[2] = MainOrderListFragment.newInstance();
            tabs[3] = MainMeFragment.newInstance();
            // All four are loaded as roots at once, with index 0 shown and the rest added hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, tabs[0], tabs[1], tabs[2], tabs[3]);
        }
        tabButtons = new View[]{getView().findViewById(R.id.tab_home), getView().findViewById(R.id.tab_jiedan), getView().findViewById(R.id.tab_order), getView().findViewById(R.id.tab_me)};
        for (View button : tabButtons) {
            button.setOnClickListener(this::onTabClicked);
        }
        // The home button is marked selected on every initData.
        tabButtons[0].setSelected(true);
    }

    private void onTabClicked(View button) {
        // Relies on tabs and tabButtons having the same length. A view that is not in tabButtons
        // deselects every button and shows nothing.
        for (int i = 0; i < tabs.length; i++) {
            tabButtons[i].setSelected(tabButtons[i] == button);
            if (tabButtons[i] == button) showHideFragment(tabs[i]);
        }
    }

    /**
     * 订单完成后回到主页：切到订单标签，再让订单页显示已完成
     */
    @Subscriber(tag = "com.quataro.zhuansongyuan.eventbustag_turn_to_order_list_over_1")
    private void toOrderList(String msg) {
        // The tab is switched first, so the order tab is already shown when the second event goes
        // out.
        onTabClicked(tabButtons[2]);
        // msg is passed on unchanged under the second tag.
        EventBus.getDefault().post(msg, "com.quataro.zhuansongyuan.eventbustag_turn_to_order_list_over_2");
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
