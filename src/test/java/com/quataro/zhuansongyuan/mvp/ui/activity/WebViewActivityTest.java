/*
 * Starts the web-view screen with an address in its intent extra, then checks through the
 * Robolectric WebView shadow that the page loaded exactly that address.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quataro.zhuansongyuan.app.data.api.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePageLoadsTheAddressItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(AppConstant.IntentConstant.Key_webview_url, "https://static.example/h5/driver-privacy.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The WebView is taken as the first child of the activity's content frame, so the test
        // relies on it being the screen's top view.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://static.example/h5/driver-privacy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
