/*
 * Supplies a pager with three MainOrderFragment pages, built up front with a Bundle whose
 * "Key_order_status" is 2, 3 or 5 in that order, and titles read by the same position from the
 * R.array.tab_titles_main_home string array. Before handing a page out, getItem passes it a
 * Message through setData.
 */
package com.quataro.zhuansongyuan.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.utils.ArmsUtils;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.order.MainOrderFragment;

import java.util.ArrayList;

public class MainOrderListFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Insertion order fixes the position getItem and getPageTitle use, and the count getCount
     * reports, which is three.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Context context;
    private String[] tabTitles;

    public MainOrderListFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        Bundle status2Args = new Bundle();
        status2Args.putInt("Key_order_status", 2);
        Bundle status3Args = new Bundle();
        status3Args.putInt("Key_order_status", 3);
        Bundle status5Args = new Bundle();
        status5Args.putInt("Key_order_status", 5);
        tabTitles = ArmsUtils.getStringArray(this.context, R.array.tab_titles_main_home);
        fragments.add(MainOrderFragment.newInstance(status2Args));
        fragments.add(MainOrderFragment.newInstance(status3Args));
        fragments.add(MainOrderFragment.newInstance(status5Args));
    }

    @Override
    public Fragment getItem(int position) {
        // Notify the fragment before it is handed to the pager
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        ((BaseSupportFragment)fragments.get(position)).setData(message);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array needs at least as many entries as there are fragments, or a position
        // past its end throws.
        return tabTitles[position];
    }
}
