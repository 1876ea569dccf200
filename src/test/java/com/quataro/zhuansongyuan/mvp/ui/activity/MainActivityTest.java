/*
 * Checks how the main screen switches tabs and how it handles the back key. Each test signs in a
 * fresh rider through the inherited helper and opens the main screen. Tab state is read from each
 * fragment's support-visible flag, and exit is read from whether the activity is finishing, so no
 * real navigation or process exit is needed.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainHomeFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainMeFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.nav.NavMainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends MainScreenTest {

    @Test
    public void theMainScreenHoldsTheTabsAndTheRiderSwitchesBetweenThem() throws Exception {
        rider("13900000001");
        MainActivity main = openMain();
        NavMainFragment nav = main.findFragment(NavMainFragment.class);
        // The navigation fragment's view must sit directly inside the activity's content
        // container, so its parent's id is compared with that container's id.
        assertEquals(R.id.fl_content, ((View) nav.getView().getParent()).getId());
        MainHomeFragment home = tab(main, MainHomeFragment.class);
        MainMeFragment me = tab(main, MainMeFragment.class);
        assertTrue(home.isSupportVisible());
        assertFalse(me.isSupportVisible());
        assertEquals("首页", text(home.getView(), R.id.toolbar_title));

        tap(main.findViewById(R.id.tab_me));
        assertTrue(me.isSupportVisible());
        assertFalse(home.isSupportVisible());
        assertEquals("我的", text(me.getView(), R.id.toolbar_title));

        tap(main.findViewById(R.id.tab_home));
        assertTrue(home.isSupportVisible());
        assertFalse(me.isSupportVisible());
    }

    @Test
    public void aSecondBackWithinTwoSecondsExits() {
        rider("13900000002");
        MainActivity main = openMain();
        // Nothing is stacked above the tabs, so the first back reaches the exit check and only
        // shows the toast.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPopsAStackedScreenAndSlowBacksOnlyWarn() throws Exception {
        rider("13900000003");
        MainActivity main = openMain();
        NavMainFragment nav = main.findFragment(NavMainFragment.class);
        nav.start(MainMeFragment.newInstance());
        // Starting a screen from the navigation fragment pushes it, taking the back stack from one
        // entry to two; the waits let the fragment transactions run.
        waitUntil(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 2);
        main.onBackPressed();
        waitUntil(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        // Popping a stacked screen must not count as the first exit press, so no toast appears.
        assertNull(toast());

        // the screen reads the wall clock
        main.onBackPressed();
        // 2100 ms is just past the two-second window, so the next back counts as a first press
        // again; resetting the toasts lets the assertion see only the new one.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
    }
}
