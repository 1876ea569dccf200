/*
 * Hosts the tabbed order lists: a ViewPager filled with MainOrderListFragmentAdapter's child
 * fragments and a SlidingTabLayout tied to it. initData builds the pager once the views are bound.
 * setData asks the adapter to refresh its pages, and the turn-to-order-list-over event jumps to
 * the tab at index 2, building the pager first if it is missing. There is no presenter and no
 * injection.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.mvp.ui.adapter.MainOrderListFragmentAdapter;

import org.simple.eventbus.Subscriber;

public class MainOrderListFragment extends BaseSupportFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private MainOrderListFragmentAdapter pagerAdapter;

    public static MainOrderListFragment newInstance() {
        return new MainOrderListFragment();
    }

    @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_main_order_index, container, false);
    }

    @Override public void initData(Bundle savedInstanceState) {
        setupViewPager();
    }

    @Override public void setupFragmentComponent(AppComponent appComponent) {
        //setupFragmentComponent() is not used in this fragment.
    }

    @Override public void setData(Object event) {
        pagerAdapter.notifyDataSetChanged();
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new MainOrderListFragmentAdapter(getChildFragmentManager(), hostActivity);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // Keeps up to two pages on either side of the current one alive, so the page at index 2
        // stays created while the first page is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
    }

    @Subscriber(tag = "com.quataro.zhuansongyuan.eventbustag_turn_to_order_list_over_2")
    private void toOrderOverFragment(String msg) {
        // The event can arrive before initData has built the pager.
        if (pagerAdapter == null || mViewPager.getAdapter() == null) {
            setupViewPager();
        }
        // The tab indicator, its selection callback and the pager are all moved to index 2 so that
        // the tab and the page agree.
        mTabLayout.setCurrentTab(2);
        mTabLayout.onPageSelected(2);
        mViewPager.setCurrentItem(2);
    }
}
