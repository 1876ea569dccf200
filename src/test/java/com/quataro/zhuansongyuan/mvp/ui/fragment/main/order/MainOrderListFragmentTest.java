/*
 * Checks the main screen's orders tab against the orders that Backend keeps for an approved rider.
 * Helpers add orders already taken by that rider. openOrders waits until the app holds the rider's
 * status, then opens the tab. list() finds a tab's page among the child fragments by the status it
 * was given. The tests cover what each tab lists and how its rows read, the route a row's tap asks
 * for for each status pair, and paging by pull down and pull up. The expected lists follow
 * Backend.orderList: newest first, ten a page, and status 5 also returns orders in status 4.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainOrderListFragmentTest extends MainScreenTest {
    private MainOrderListFragment orders;

    /**
     * The day sets both the creation time (09:30 local time on that day of a fixed month) and the
     * shipper's house number. Because Backend sorts by creation time, newest first, the day
     * decides each row's place.
     */
    private static Backend.Order order(String phone, int orderStatus, int appStatus, int day) {
        Backend.Order order = backend.addOrder(phone);
        order.orderStatus = orderStatus;
        order.appStatus = appStatus;
        order.createdAt = LocalDateTime.of(2026, 3, day, 9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        order.shipper = new Backend.Party("张三", "武汉市洪山区珞喻路" + day + "号");
        return order;
    }

    /**
     * Review and training both passed (1, 1); Backend refuses nearby orders to any other rider.
     */
    private static Backend.Account approved(String phone) {
        Backend.Account rider = rider(phone);
        rider.auth = 1;
        rider.train = 1;
        return rider;
    }

    /** Opens the main screen and, once the home has the rider's status, the orders tab. */
    private void openOrders() throws Exception {
        MainActivity main = openMain();
        waitUntil(() -> QuataroApplication.getUserStatus() != null);
        tap(main.findViewById(R.id.tab_order));
        orders = tab(main, MainOrderListFragment.class);
    }

    private ViewPager pager() {
        return orders.getView().findViewById(R.id.viewpager);
    }

    /** The list of the tab at this position. */
    private RecyclerView list(int position) {
        // Tab positions 0, 1, 2 stand for order statuses 2, 3, 5. The page is found by its
        // Key_order_status argument, and the method gives null until a page of that status exists.
        int status = new int[]{2, 3, 5}[position];
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("Key_order_status") == status) {
                return page.getView().findViewById(R.id.sq_recyclerview);
            }
        }
        return null;
    }

    /** Shows the tab the rider taps on. */
    private RecyclerView showTab(int position) {
        tap(((ViewGroup) orders.getView().findViewById(R.id.tablayout)).getChildAt(position));
        return list(position);
    }

    @Test
    public void eachTabListsTheRidersOrdersInItsStatus() throws Exception {
        approved("13900000301");
        // The rider gets one taken order, two delivering orders, and one order each in statuses 5
        // and 4; the other rider's taken order must not reach the first tab.
        Backend.Order taken = order("13900000301", 2, 2, 1);
        taken.consignees.add(new Backend.Party("李四", "武汉市武昌区中北路2号"));
        taken.totalMoney = new BigDecimal("12.5");
        taken.goodsType = "文件";
        taken.weight = 3;
        order("13900000301", 3, 3, 2);
        order("13900000301", 3, 5, 3).weight = 8;
        order("13900000301", 5, 8, 4);
        order("13900000301", 4, 8, 6);
        backend.addAccount("13900000399", "abc123");
        order("13900000399", 2, 2, 5);

        openOrders();
        ViewGroup tabs = orders.getView().findViewById(R.id.tablayout);
        for (int i = 0; i < 3; i++) {
            assertEquals(Arrays.asList("待取件", "配送中", "已完成").get(i), ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        waitUntil(() -> list(0).getChildCount() == 1);
        View row = list(0).getChildAt(0);
        assertEquals("03-01 09:30", text(row, R.id.tv_created_at));
        assertEquals("No." + taken.orderSn, text(row, R.id.tv_order_sn));
        assertEquals("张三", text(row, R.id.tv_person));
        assertEquals("武汉市洪山区珞喻路1号", text(row, R.id.tv_address));
        // Backend sends 12.5 as "12.50", and the row adds the unit.
        assertEquals("12.50元", text(row, R.id.tv_total_money));
        assertEquals("文件", text(row, R.id.tv_goods_type));
        // Weight 3 reads <5kg, while the 8 kg order in the next tab reads 8kg.
        assertEquals("<5kg", text(row, R.id.tv_weight));
        RecyclerView consignees = row.findViewById(R.id.recyclerView);
        waitUntil(() -> consignees.getChildCount() == 1);
        assertEquals("李四", text(consignees.getChildAt(0), R.id.tv_person));
        assertEquals("武汉市武昌区中北路2号", text(consignees.getChildAt(0), R.id.tv_address));

        RecyclerView delivering = showTab(1);
        waitUntil(() -> delivering.getChildCount() == 2);
        // Newest first: the day-3 order comes before the day-2 one.
        assertEquals(Arrays.asList("03-03 09:30", "03-02 09:30"), column(delivering, R.id.tv_created_at));
        assertEquals(Arrays.asList("8kg", "<5kg"), column(delivering, R.id.tv_weight));
        RecyclerView done = showTab(2);
        waitUntil(() -> done.getChildCount() == 2);
        // The status-5 order (day 4) and the status-4 order (day 6) share the finished tab, with
        // day 6 first.
        assertEquals(Arrays.asList("武汉市洪山区珞喻路6号", "武汉市洪山区珞喻路4号"), column(done, R.id.tv_address));
    }

    /** (order_status, app_status) of a row, and the route its tap asks for. */
    @Test
    public void aRowAsksForTheRouteOfItsStatusPair() throws Exception {
        approved("13900000302");
        String processing = "/app/squraborderarouter/orderprocessing";
        String detail = "/app/squraborderarouter/orderdetail";
        // Each row holds order_status, app_status, the tab position, and the route the tap asks
        // for; null means the tap must show no toast.
        Object[][] cases = {{2, 2, 0, processing}, {2, 3, 0, null}, {3, 3, 1, processing}, {3, 5, 1, processing},
                {3, 8, 1, null}, {5, 8, 2, detail}, {5, 5, 2, null}};
        Backend.Order[] made = new Backend.Order[cases.length];
        for (int i = 0; i < cases.length; i++) {
            made[i] = order("13900000302", (int) cases[i][0], (int) cases[i][1], 1);
            made[i].goodsType = cases[i][0] + "/" + cases[i][1];
            // Every order starts parked at status 9, which no tab lists, so each case can bring in
            // only its own order.
            made[i].orderStatus = 9;
        }
        openOrders();
        for (int i = 0; i < cases.length; i++) {
            Object[] c = cases[i];
            settle();
            made[i].orderStatus = (int) c[0];
            // Parks the previous case's order again, so the tab holds exactly one row.
            if (i > 0) made[i - 1].orderStatus = 9;
            RecyclerView list = showTab((int) c[2]);
            post("eventbus_refresh_status");
            String label = c[0] + "/" + c[1];
            // goods_type carries the pair's label, so the wait ends on this case's row and not on
            // the previous case's.
            waitUntil(() -> list.getChildCount() == 1 && label.equals(text(list.getChildAt(0), R.id.tv_goods_type)));
            // Clears earlier toasts so that toast() reflects only this tap.
            ShadowToast.reset();
            tap(list.getChildAt(0).findViewById(R.id.ll_item));
            if (c[3] == null) assertNull(label, toast());
            else assertRouteAskedFor((String) c[3]);
        }
    }

    /**
     * The tab loads its first page twice as it opens (the refresh layout's own refresh and the
     * first show), and each answer moves the page on; a pull down starts over at page 1.
     */
    @Test
    public void pullingDownReloadsAndPullingUpAtTheEndLoadsTheNextPage() throws Exception {
        approved("13900000303");
        // Twelve orders, so page 1 holds days 12 down to 3 and page 2 the last two.
        for (int i = 1; i <= 12; i++) {
            order("13900000303", 2, 2, i);
        }
        openOrders();
        waitUntil(() -> list(0).getAdapter().getItemCount() == 10);

        settle();
        // After the pull down the list must start again at page 1: still ten rows, now headed by
        // this newest order.
        order("13900000303", 2, 2, 20);
        pullDown((View) list(0).getParent());
        waitUntil(() -> list(0).getAdapter().getItemCount() == 10 && "03-20 09:30".equals(text(list(0).getChildAt(0), R.id.tv_created_at)));

        // the refresh ends 2 s after its page came
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Moves to the last of the ten rows, where pulling up loads page 2 (days 3, 2 and 1),
        // which makes 13 rows.
        list(0).scrollToPosition(9);
        settle();
        pullUp((View) list(0).getParent());
        waitUntil(() -> list(0).getAdapter().getItemCount() == 13);
        list(0).scrollToPosition(12);
        settle();
        // The oldest order, day 1, ends the list.
        assertEquals("03-01 09:30", text(list(0).getChildAt(list(0).getChildCount() - 1), R.id.tv_created_at));
    }
}
