/*
 * Checks that the grab screen's content is an empty FrameLayout and that a presenter was set in
 * its mPresenter field, read by reflection.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quataro.zhuansongyuan.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderGrabActivityTest extends ScreenTest {

    @Test
    public void theScreenOpensWithItsLayoutAndPlaceholderPresenter() throws Exception {
        OrderGrabActivity grab = Robolectric.buildActivity(OrderGrabActivity.class).setup().get();
        ViewGroup content = grab.findViewById(android.R.id.content);
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertNotNull(read(grab, "mPresenter"));
    }
}
