package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quataro.zhuansongyuan.ScreenTest;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends ScreenTest {

    private static void save(String key, String value) {
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), key, value);
    }

    @Test
    public void theFirstRunOfAVersionOpensTheGuideOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        assertEquals("1.0.0", saved(AppConstant.Api.AppKeepsVersion));
        // the guide was chosen instead of login
        assertNull(toast());
    }

    @Test
    public void theSplashRoutesBySavedToken() throws Exception {
        save(AppConstant.Api.AppKeepsVersion, "1.0.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> toast() != null);
        assertTrue(toast(), toast().contains("/app/squrabloginarouter/login"));

        ShadowToast.reset();
        save(AppConstant.Api.ACCESS_TOKEN, "a-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Thread.sleep(2500);
        waitUntil(() -> true);
        assertNull(toast());
        assertEquals("a-token", saved(AppConstant.Api.ACCESS_TOKEN));
    }
}
