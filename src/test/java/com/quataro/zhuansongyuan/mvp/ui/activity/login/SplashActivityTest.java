/*
 * Checks the splash screen's routing. With no saved app version it records "1.0.0" and opens the
 * guide. With that version saved it opens login when no token is stored, and the main screen once
 * one is. The save helper writes straight to shared preferences before each launch.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;

import com.quataro.zhuansongyuan.ScreenTest;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends ScreenTest {

    private static void save(String key, String value) {
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), key, value);
    }

    @Test
    public void theFirstRunOfAVersionOpensTheGuideOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        assertEquals("1.0.0", saved(AppConstant.Api.AppKeepsVersion));
        assertEquals(WelcomeActivity.class.getName(), opened());
    }

    @Test
    public void theSplashRoutesBySavedToken() throws Exception {
        // Saving the current version first skips the guide, so only the token decides the route.
        save(AppConstant.Api.AppKeepsVersion, "1.0.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> LoginActivity.class.getName().equals(opened()));

        save(AppConstant.Api.ACCESS_TOKEN, "a-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> MainActivity.class.getName().equals(opened()));
        // The token is read back unchanged, so routing to the main screen neither clears nor
        // replaces it.
        assertEquals("a-token", saved(AppConstant.Api.ACCESS_TOKEN));
    }
}
