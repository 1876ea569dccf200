/*
 * Covers the order detail screen opened by order id through OrderScreenTest: what it shows for
 * each status pair, what its submit button does, and how it ends when it has no order to show.
 * Orders live in the shared test backend. Tests change their fields directly to make the backend
 * differ from what the screen loaded, and read them back to see what the screen sent.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.host.Backend;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailActivityTest extends OrderScreenTest {

    @Test
    public void startsATakenOrderAtTheBackendFromWhereTheRiderIs() throws Exception {
        // Each test signs in its own phone, so one test's orders never show up in another's lists.
        rider("13700000001");
        Backend.Order order = order("13700000001", 2, 2);
        OrderDetailActivity detail = open(OrderDetailActivity.class, order.id);
        // Waiting on the title means the order has loaded; the other fields are read only after
        // that.
        waitUntil(() -> "待取件".equals(text(detail, R.id.toolbar_title)));
        assertEquals("出发取件", text(detail, R.id.btnSubmit));
        assertEquals("小王", text(detail, R.id.tv_nickname));
        assertEquals("张先生", text(detail, R.id.tv_person));
        assertEquals("江汉路1号", text(detail, R.id.tv_address));
        // The weight of 3 set by order() shows as "<5kg", while 12 in the next test shows as
        // "12kg", so small weights are shown as a band rather than printed.
        assertEquals("<5kg", text(detail, R.id.tv_weight));
        assertEquals("12.50", text(detail, R.id.tv_total_money));
        assertEquals("备注：无", text(detail, R.id.tv_remark));

        tap(detail.findViewById(R.id.btnSubmit));
        // Starting moves both statuses from 2 to 3 and stores the position longitude first: the
        // property "30.5,114.3" arrives as "114.3,30.5".
        waitUntil(() -> order.orderStatus == 3);
        assertEquals(3, order.appStatus);
        assertEquals("114.3,30.5", order.lastPosition);
        // After the start succeeds, the detail screen asks for the processing route.
        waitOpened(PROCESSING);
    }

    @Test
    public void showsEachStatusWithItsButton() throws Exception {
        rider("13700000002");
        // order status, app status, title, button, the route its tap asks for
        Object[][] cases = {
                {3, 3, "取件中", "确认取件", PROCESSING},
                {3, 5, "配送中", "确认送达", PROCESSING},
                {4, 8, "已完成", null, null},
        };
        for (Object[] c : cases) {
            Backend.Order order = order("13700000002", (int) c[0], (int) c[1]);
            order.remark = "轻拿轻放";
            order.weight = 12;
            OrderDetailActivity detail = open(OrderDetailActivity.class, order.id);
            waitUntil(() -> c[2].equals(text(detail, R.id.toolbar_title)));
            assertEquals("备注：轻拿轻放", text(detail, R.id.tv_remark));
            assertEquals("12kg", text(detail, R.id.tv_weight));
            if (c[3] == null) {
                assertEquals(View.GONE, detail.findViewById(R.id.btnSubmit).getVisibility());
                assertEquals("订单编号：" + order.orderSn, text(detail, R.id.tv_order_sn));
                // A finished order has no button and shows its order number, so there is nothing
                // to tap.
                continue;
            }
            assertEquals(c[3], text(detail, R.id.btnSubmit));
            tap(detail.findViewById(R.id.btnSubmit));
            // These taps only ask for the processing route; the statuses stay as loaded.
            assertRouteAskedFor((String) c[4]);
            assertEquals(c[0], order.orderStatus);
            assertEquals(c[1], order.appStatus);
        }
    }

    @Test
    public void closesWithoutAnOrderItCanShow() throws Exception {
        rider("13700000003");
        // Id 0 finishes the screen with the error toast before any wait is needed.
        OrderDetailActivity none = open(OrderDetailActivity.class, 0);
        assertEquals("网络错误，请稍后再试", toast());
        assertTrue(none.isFinishing());

        // The pair 6/6 is not one the screen shows, so it finishes after loading, with the same
        // toast.
        Backend.Order unknown = order("13700000003", 6, 6);
        OrderDetailActivity odd = open(OrderDetailActivity.class, unknown.id);
        waitUntil(odd::isFinishing);
        assertEquals("网络错误，请稍后再试", toast());
    }

    @Test
    public void aRefusedLocationIsExplainedAndTheOrderIsNotStarted() throws Exception {
        rider("13700000006");
        Backend.Order order = order("13700000006", 2, 2);
        // The permissions granted by the base setup are denied again here, so only this test sees
        // the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION_PERMISSIONS);
        OrderDetailActivity detail = open(OrderDetailActivity.class, order.id);
        waitUntil(() -> "待取件".equals(text(detail, R.id.toolbar_title)));
        tap(detail.findViewById(R.id.btnSubmit));
        refuseLocation(detail.getSupportFragmentManager());
        assertEquals("使用该功能需要授权GPS的权限，不开启将无法正常工作！",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // Three seconds of main-looper time let any delayed work from the refusal run. An order
        // status still at 2 then shows that no start request reached the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals(2, order.orderStatus);
    }

    @Test
    public void theBackendRefusesToStartAnOrderThatMovedOn() throws Exception {
        rider("13700000005");
        Backend.Order order = order("13700000005", 2, 2);
        OrderDetailActivity detail = open(OrderDetailActivity.class, order.id);
        waitUntil(() -> "待取件".equals(text(detail, R.id.toolbar_title)));
        // The backend order moves on after the screen loaded it as 2/2, so the screen's start
        // request rests on old state; the backend refuses it and the status stays 5.
        order.orderStatus = 5;
        order.appStatus = 8;
        tap(detail.findViewById(R.id.btnSubmit));
        waitUntil(() -> "订单状态已变化，请刷新后再试".equals(toast()));
        assertEquals(5, order.orderStatus);
    }
}
