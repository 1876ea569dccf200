/*
 * Guide screen that pages through one fragment per entry of WelcomeFragment.guideImages, with a
 * row of indicator dots, one per page, where the current page's dot is enabled. initData has to
 * add the dots before it enables the first one and before the page listener toggles them by index.
 * Clicking the bound text view routes to login and finishes this activity once the route arrives.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.mvp.ui.fragment.splash.WelcomeFragment;

/**
 * Describe:引导页
 */
public class WelcomeActivity extends BaseSupportActivity {

  @BindView(R.id.viewpager_default)
  ViewPager viewpagerDefault;
  @BindView(R.id.indicator_default)
  LinearLayout indicatorDefault;
  @BindView(R.id.tvStartIgnore)
  TextView tvStartIgnore;

  /**
   * Key under which each page's position is passed to WelcomeFragment.newInstance.
   */
  private static String IMAGE_KEY = "image";

  /**
   * No component is built, so nothing is injected into this activity.
   */
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_welcome;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    addIndicators();
    // Needs guideImages to have at least one entry, since child 0 must exist here.
    indicatorDefault.getChildAt(0).setEnabled(true);
    WelcomePagerAdapter welcomePageAdapter = new WelcomePagerAdapter(getSupportFragmentManager(),hostActivity);
    viewpagerDefault.setAdapter(welcomePageAdapter);
    viewpagerDefault.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Starts at 0 to match the dot enabled above; going from page 0 to page 2 disables dot 0,
      // enables dot 2 and stores 2.
      int lastPosition;
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (lastPosition != position)
          indicatorDefault.getChildAt(lastPosition).setEnabled(false);
        indicatorDefault.getChildAt(position).setEnabled(true);
        lastPosition = position;

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Opening on page 0 keeps the pager in step with the dot already enabled and with the
    // listener's starting index.
    viewpagerDefault.setCurrentItem(0);
    welcomePageAdapter.notifyDataSetChanged();
  }

  @OnClick(R.id.tvStartIgnore)
  public void onViewClicked() {
    navigateToLogin();
  }

  private void navigateToLogin() {
    // Only onArrival is overridden, so this activity finishes only once the login screen has been
    // reached.
    ARouter.getInstance().build("/app/squrabloginarouter/login").navigation(this, new NavCallback() {
      @Override
      public void onArrival(Postcard postcard) {
        finish();
      }
    });
  }

  /**
   * Adds one 30 by 30 pixel dot per guide image, all disabled at first. Only dots after the first
   * get a 20 pixel left margin, so gaps fall only between dots.
   */
  private void addIndicators() {
    for (int i = 0; i < WelcomeFragment.guideImages.length; i++) {
      View view = new View(this);
      view.setBackgroundResource(R.drawable.guide_linearlayout_indicator_selecter);
      view.setEnabled(false);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 30);
      if (i != 0) {
        layoutParams.leftMargin = 20;
      }
      indicatorDefault.addView(view, layoutParams);
    }
  }

  /**
   * The page count equals the number of guide images, so it always matches the number of dots.
   * Each page is a new fragment built from its position.
   */
  private class WelcomePagerAdapter extends FragmentPagerAdapter {
    private Context context;
    public WelcomePagerAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
      Bundle bundle = new Bundle();
      bundle.putInt(IMAGE_KEY, position);
      return WelcomeFragment.newInstance(bundle);
    }
    @Override
    public int getCount() {
      return WelcomeFragment.guideImages.length;
    }
  }
}
