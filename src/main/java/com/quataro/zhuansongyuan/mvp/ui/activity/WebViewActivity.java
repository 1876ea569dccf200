/*
 * Shows one web page in a WebView built in code. The URL comes from the launching intent's extra
 * under AppConstant.IntentConstant.Key_webview_url. The activity has no layout resource and no
 * Dagger component: the presenter is created with new and set directly, and the page logic lives
 * entirely in these two init methods.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.mvp.contract.PlaceholderView;
import com.quataro.zhuansongyuan.mvp.presenter.WebViewPresenter;

/**
 * Describe: 网页，打开 Key_webview_url 给出的地址（如用户服务协议）
 */
public class WebViewActivity extends BaseSupportActivity<WebViewPresenter> implements PlaceholderView {
    private WebView webView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // A new WebViewPresenter is assigned straight into the base activity's presenter field,
        // with no component graph involved.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(this, new WebViewPresenter());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The WebView is created and installed with setContentView here instead of coming from a
        // layout resource.
        webView = new WebView(this);
        setContentView(webView);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on initView having already run, because webView is null until then.
        webView.loadUrl(getIntent().getStringExtra(AppConstant.IntentConstant.Key_webview_url));
    }
}
