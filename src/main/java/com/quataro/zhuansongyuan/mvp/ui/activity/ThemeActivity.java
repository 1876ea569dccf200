package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 /app/theme 的页面。代码里只有这条路由，没有布局也没有逻辑，只显示应用的主题。
 */
public class ThemeActivity extends AppCompatActivity {
}
