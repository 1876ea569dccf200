/*
 * Opens two plain activities under Robolectric. The toolbar screen must install its toolbar view
 * as the support action bar, and the theme screen must open without finishing.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.quataro.zhuansongyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerViewAndThemeActivityTest {

    @Test
    public void theToolbarScreenShowsItsToolbarAsTheActionBar() {
        CustomerViewActivity screen = Robolectric.buildActivity(CustomerViewActivity.class).setup().get();
        assertNotNull(screen.getSupportActionBar());
        // The view found by id and the activity's mToolbar field must be the same object.
        assertSame(screen.findViewById(R.id.toolbar), screen.mToolbar);
    }

    @Test
    public void theThemeScreenOpens() {
        ThemeActivity screen = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        assertNotNull(screen.findViewById(android.R.id.content));
    }
}
