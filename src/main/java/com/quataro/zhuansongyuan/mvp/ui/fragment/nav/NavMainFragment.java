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
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainMeFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 主页：底部导航切换首页、接单、订单、我的四个标签页（接单、订单两页随订单功能加入）
 */
public class NavMainFragment extends BaseSupportFragment {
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
        tabs[3] = findChildFragment(MainMeFragment.class);
        if (tabs[0] == null) {
            tabs[0] = MainHomeFragment.newInstance();
            tabs[3] = MainMeFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_tab_container, 0, tabs[0], tabs[3]);
        }
        tabButtons = new View[]{getView().findViewById(R.id.tab_home), null, null, getView().findViewById(R.id.tab_me)};
        for (View button : tabButtons) {
            if (button != null) button.setOnClickListener(this::onTabClicked);
        }
        tabButtons[0].setSelected(true);
    }

    private void onTabClicked(View button) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabButtons[i] == null) continue;
            tabButtons[i].setSelected(tabButtons[i] == button);
            if (tabButtons[i] == button) showHideFragment(tabs[i]);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
