/*
 * Opens the order-finished screen over a running main screen. It checks that the finished screen's
 * detail button closes it and leaves main on the orders tab, at the third page, where the
 * delivered order is listed. The rider flags and the delivered order are set up first. The main
 * screen must be open with its user status loaded before the finished screen starts, because the
 * button acts on that main screen.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainHomeFragment;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.order.MainOrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OrderFinishSuccessActivityTest extends MainScreenTest {

    @Test
    public void theButtonClosesBackToTheMainScreenOnTheFinishedOrders() throws Exception {
        Backend.Account rider = rider("13900000401");
        // Both flags are set before openMain so the account is in that state when the main screen
        // loads it.
        rider.auth = 1;
        rider.train = 1;
        Backend.Order delivered = backend.addOrder("13900000401");
        delivered.orderStatus = 4;
        delivered.appStatus = 8;
        delivered.shipper = new Backend.Party("张三", "武汉市洪山区珞喻路4号");
        MainActivity main = openMain();
        waitUntil(() -> QuataroApplication.getUserStatus() != null);
        // The finished screen starts only after the main screen holds a user status.
        ActivityController<OrderFinishSuccessActivity> finished = Robolectric.buildActivity(OrderFinishSuccessActivity.class).setup();
        assertEquals("订单完成", text(finished.get().getWindow().getDecorView(), R.id.toolbar_title));

        tap(finished.get().findViewById(R.id.btnSubmit));
        // The submit button leaves the screen open; only the detail button closes it.
        assertFalse(finished.get().isFinishing());

        tap(finished.get().findViewById(R.id.btnDetail));
        assertTrue(finished.get().isFinishing());
        assertFalse(main.isFinishing());
        MainOrderListFragment orders = tab(main, MainOrderListFragment.class);
        assertTrue(orders.isSupportVisible());
        assertFalse(tab(main, MainHomeFragment.class).isSupportVisible());
        assertTrue(main.findViewById(R.id.tab_order).isSelected());
        // Page index 2 of the orders pager is the finished list. Its fragment is the one whose
        // Key_order_status argument is 5, while the backend order itself has orderStatus 4.
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.viewpager)).getCurrentItem());
        // the finished list shows the order just delivered
        RecyclerView done = orders.getChildFragmentManager().getFragments().stream()
                .filter(page -> page.getArguments().getInt("Key_order_status") == 5).findFirst().get()
                .getView().findViewById(R.id.sq_recyclerview);
        waitUntil(() -> done.getChildCount() == 1);
        assertEquals("武汉市洪山区珞喻路4号", text(done.getChildAt(0), R.id.tv_address));
        // This controller was built by hand rather than through a shared helper, so it is torn
        // down here.
        finished.pause().stop().destroy();
    }
}
