/*
 * Exercises the guide screen: a three-page pager with a row of three indicator dots, where the dot
 * for the current page is the enabled one, and a skip control that leads to login.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends ScreenTest {

    @Test
    public void theGuidePagesThroughItsImagesAndMovesTheDot() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.viewpager_default);
        LinearLayout dots = welcome.findViewById(R.id.indicator_default);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // Only the first dot starts enabled; moving the pager is what moves that state.
        assertTrue(dots.getChildAt(0).isEnabled());

        pager.setCurrentItem(2);
        // Idling the main looper lets the page change and its listener run before the dots are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(2).isEnabled());
        // The pager's last child is taken as the page just shown, and it must have an image set.
        ImageView page = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
        assertNotNull(page.getDrawable());
    }

    @Test
    public void skippingTheGuideOpensLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        tap(welcome.findViewById(R.id.tvStartIgnore));
        waitUntil(() -> LoginActivity.class.getName().equals(opened()));
    }
}
