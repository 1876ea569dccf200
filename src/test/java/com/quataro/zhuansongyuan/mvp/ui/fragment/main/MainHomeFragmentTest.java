/*
 * Robolectric tests for the home tab of the main screen, each backed by a rider created on the
 * test backend. The rider's auth and train values decide whether the home shows the three steps of
 * becoming a rider or the approved panel with the day's statistics and the orders on the way.
 * Tests set backend state, open the main screen, and wait for the home's requests to fill the
 * views. To test a change, they settle pending work, change the backend, post a refresh event or
 * pull the list, and wait until the views catch up. Route taps are checked as asked-for routes,
 * and other taps as toasts.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.host.Backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainHomeFragmentTest extends MainScreenTest {
    /**
     * The home fragment's root view, set by openHome for each test.
     */
    private View home;

    @Before
    public void userInfoLoaded() {
        // as MainActivity keeps it once loaded: the Me tab then asks nobody to reload
        QuataroApplication.setUserInfo(new Gson().fromJson("{}", UserInfoBean.class));
    }

    private void openHome() {
        home = tab(openMain(), MainHomeFragment.class).getView();
    }

    /**
     * The three steps list, shown while the rider is not yet approved.
     */
    private RecyclerView steps() {
        return home.findViewById(R.id.sq_recyclerview);
    }

    /**
     * The list of orders on the way, shown to an approved rider.
     */
    private RecyclerView orders() {
        return home.findViewById(R.id.recyclerView);
    }

    /**
     * Epoch millis for a local time in 2026, so the shown "MM-dd HH:mm" text does not depend on
     * the time zone; at(1, 5, 9, 0) shows as "01-05 09:00".
     */
    private static long at(int month, int day, int hour, int minute) {
        return LocalDateTime.of(2026, month, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Every order gets the same shipper, so the shipper column is the same on every row.
     */
    private static Backend.Order order(String phone, int orderStatus, int appStatus) {
        Backend.Order order = backend.addOrder(phone);
        order.orderStatus = orderStatus;
        order.appStatus = appStatus;
        order.shipper = new Backend.Party("张三", "武汉市洪山区珞喻路1号");
        return order;
    }

    @Test
    public void anApprovedRiderSeesTheStatisticsAndTheOrdersOnTheWay() throws Exception {
        // auth 1 and train 1 make an approved rider, who sees the statistics panel.
        Backend.Account rider = rider("13900000101");
        rider.auth = 1;
        rider.train = 1;
        // Two orders are on the way (order status 3, app status 3 and 5). Two others are delivered
        // (5/8): one today and one about 400 days ago.
        Backend.Order small = order("13900000101", 3, 3);
        small.createdAt = at(1, 5, 8, 30);
        small.consignees.add(new Backend.Party("李四", "武汉市武昌区中北路2号"));
        small.consignees.add(new Backend.Party("王五", "武汉市江汉区解放大道3号"));
        small.totalMoney = new BigDecimal("12.5");
        small.goodsType = "文件";
        small.weight = 3;
        Backend.Order big = order("13900000101", 3, 5);
        big.createdAt = at(1, 5, 9, 0);
        big.consignees.add(new Backend.Party("赵六", "武汉市汉阳区鹦鹉大道4号"));
        big.totalMoney = new BigDecimal("30");
        big.goodsType = "生鲜";
        big.weight = 6;
        Backend.Order today = order("13900000101", 5, 8);
        today.totalMoney = new BigDecimal("20");
        today.deliveredAt = System.currentTimeMillis();
        today.distance = 2500;
        today.score = 4;
        Backend.Order lastYear = order("13900000101", 5, 8);
        lastYear.totalMoney = new BigDecimal("100");
        lastYear.deliveredAt = System.currentTimeMillis() - 400L * 24 * 3600 * 1000;
        lastYear.distance = 500;
        lastYear.score = 5;

        openHome();
        // The order list and the statistics arrive separately, so both are waited for.
        waitUntil(() -> orders().getChildCount() == 2 && !text(home, R.id.tv_total_mileage).isEmpty());
        assertEquals(1, QuataroApplication.getUserStatus().getAuth());
        assertEquals(View.GONE, home.findViewById(R.id.ll_in_apply).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_apply_ok).getVisibility());
        // Day and month income count only today's delivered order (20.00), while the score
        // averages both ratings, (4 + 5) / 2 = 4.5, over 2 evaluations, and the mileage sums both
        // distances, 2500 + 500 = 3000 m, shown as 3.0km.
        assertEquals("20.00", text(home, R.id.tv_day_income));
        assertEquals("1", text(home, R.id.tv_count));
        assertEquals("20.00", text(home, R.id.tv_monthly_income));
        assertEquals("4.5", text(home, R.id.tv_score));
        assertEquals("2", text(home, R.id.tv_evaluation));
        assertEquals("3.0km", text(home, R.id.tv_total_mileage));

        // newest first; delivered orders are not on the way
        assertEquals(Arrays.asList("01-05 09:00", "01-05 08:30"), column(orders(), R.id.tv_text_1));
        // Money shows with two decimals and the yuan sign, and a weight of 3 shows as "<5kg" while
        // 6 shows as "6kg".
        assertEquals(Arrays.asList("30.00元", "12.50元"), column(orders(), R.id.tv_total_money));
        assertEquals(Arrays.asList("生鲜", "文件"), column(orders(), R.id.tv_goods_type));
        assertEquals(Arrays.asList("6kg", "<5kg"), column(orders(), R.id.tv_weight));
        assertEquals(Arrays.asList("张三", "张三"), column(orders(), R.id.tv_person));
        // Row 1 is the older, smaller order, which has the two consignees.
        View smallRow = orders().getChildAt(1);
        RecyclerView consignees = smallRow.findViewById(R.id.recyclerView);
        waitUntil(() -> consignees.getChildCount() == 2);
        assertEquals(Arrays.asList("李四", "王五"), column(consignees, R.id.tv_person));
        assertEquals(View.GONE, smallRow.findViewById(R.id.imageview).getVisibility());

        // A row whose app status is 3 asks for the order-processing route.
        tap(smallRow);
        assertRouteAskedFor("/app/squraborderarouter/orderprocessing");
    }

    @Test
    public void aRiderOnTheWayInSeesTheThreeStepsAndTheirTaps() throws Exception {
        // A new rider has auth -2, and the three steps show instead of the statistics.
        rider("13900000102");
        openHome();
        waitUntil(() -> steps().getChildCount() == 3);
        assertEquals(-2, QuataroApplication.getUserStatus().getAuth());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_in_apply).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_apply_ok).getVisibility());
        assertEquals(Arrays.asList("成为平台专送员", "参加平台专送员培训", "缴纳平台保证金"), column(steps(), R.id.tv_title));

        // The first step opens the apply screen, the training step toasts until review passes, and
        // the deposit step does nothing.
        tap(steps().getChildAt(0));
        assertRouteAskedFor("/app/squrabapplyriderarouter/applyrider");
        tap(steps().getChildAt(1));
        assertEquals("请先通过资料审核", toast());
        // The toast is reset so the null check below sees only what the third tap shows.
        ShadowToast.reset();
        tap(steps().getChildAt(2));
        assertNull(toast());
    }

    /** (auth, train), then each step's title and button, then what a tap on training and deposit asks for. */
    @Test
    public void eachStatusShowsItsStepsAndTheirTaps() throws Exception {
        Backend.Account rider = rider("13900000103");
        String train = "/app/squrabapplyriderarouter/ridertrain";
        String deposit = "/app/squrabapplyriderarouter/applydeposit";
        // Columns are auth and train, the first step's title and button, the second step's title
        // and button, what a tap on training gives (a route or a toast), and what a tap on deposit
        // gives (a route or null). The deposit button always reads "去缴纳", but it shows only where
        // a route is expected, that is at train 1.
        Object[][] cases = {
                {-2, 0, "成为平台专送员", "立即认证", "参加平台专送员培训", "去培训", "请先通过资料审核", null},
                {-1, 0, "信息认证失败", "再次认证", "参加平台专送员培训", "去培训", "请先通过资料审核", null},
                {0, 0, "信息提交成功", "认证中", "参加平台专送员培训", "去培训", "请先通过资料审核", null},
                {1, 0, "信息审核成功", "已完成", "参加平台专送员培训", "去培训", "请先通过资料审核", null},
                {1, 2, "信息审核成功", "已完成", "专送员培训未通过", "去培训", train, null},
                {1, 3, "信息审核成功", "已完成", "参加平台专送员培训", "去培训", train, null},
                {0, 1, "信息提交成功", "认证中", "培训已通过", "已完成", train, deposit},
        };
        openHome();
        waitUntil(() -> steps().getChildCount() == 3);
        for (Object[] c : cases) {
            // Settling first lets the previous refresh finish, so its late reply cannot overwrite
            // the state set below.
            settle();
            rider.auth = (int) c[0];
            rider.train = (int) c[1];
            post("eventbus_refresh_status");
            // Both titles are waited for, because the list keeps three rows while it reloads.
            waitUntil(() -> steps().getChildCount() == 3 && c[2].equals(text(steps().getChildAt(0), R.id.tv_title))
                    && c[4].equals(text(steps().getChildAt(1), R.id.tv_title)));
            String label = c[0] + "/" + c[1];
            assertEquals(label, Arrays.asList(c[3], c[5], "去缴纳"), column(steps(), R.id.btn_apply));
            // a locked step hides its button and fades
            boolean trainingOpen = (int) c[1] != 0;
            assertEquals(label, trainingOpen, steps().getChildAt(1).findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE);
            assertEquals(label, trainingOpen, steps().getChildAt(1).findViewById(R.id.rl_alpha).getAlpha() == 1f);
            assertEquals(label, c[7] != null, steps().getChildAt(2).findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE);

            ShadowToast.reset();
            tap(steps().getChildAt(1));
            // Routes start with "/" and toast messages never do, which tells the two kinds of
            // expected result apart.
            if (((String) c[6]).startsWith("/")) assertRouteAskedFor((String) c[6]);
            else assertEquals(label, c[6], toast());
            ShadowToast.reset();
            tap(steps().getChildAt(2));
            if (c[7] == null) assertNull(label, toast());
            else assertRouteAskedFor((String) c[7]);
        }
    }

    /**
     * The home lists the orders on the way (order_status 3): a row asks for processing at app
     * status 3 (at pickup) and 5 (delivering); any other pair asks for nothing.
     */
    @Test
    public void anOrderRowAsksForTheRouteOfItsStatusPair() throws Exception {
        Backend.Account rider = rider("13900000104");
        rider.auth = 1;
        rider.train = 1;
        Backend.Order order = order("13900000104", 3, 3);
        openHome();
        waitUntil(() -> orders().getChildCount() == 1);
        Object[][] cases = {{3, "/app/squraborderarouter/orderprocessing"}, {5, "/app/squraborderarouter/orderprocessing"}, {8, null}};
        for (Object[] c : cases) {
            settle();
            order.appStatus = (int) c[0];
            // The goods type is changed on each pass to mark the reload, so the wait can tell the
            // new row from the old one.
            order.goodsType = "app status " + c[0];
            post("eventbus_refresh_status");
            waitUntil(() -> orders().getChildCount() == 1 && order.goodsType.equals(text(orders().getChildAt(0), R.id.tv_goods_type)));
            ShadowToast.reset();
            tap(orders().getChildAt(0));
            // At app status 8 a tap neither asks for a route nor toasts.
            if (c[1] == null) assertNull(toast());
            else assertRouteAskedFor((String) c[1]);
        }
    }

    @Test
    public void theDistanceShowsInKilometresOnlyAbove1000Metres() throws Exception {
        Backend.Account rider = rider("13900000105");
        rider.auth = 1;
        rider.train = 1;
        // A delivered order today is the one whose distance feeds the mileage; its distance starts
        // at 0, so the home first shows "0m".
        Backend.Order order = order("13900000105", 5, 8);
        order.deliveredAt = System.currentTimeMillis();
        openHome();
        waitUntil(() -> "0m".equals(text(home, R.id.tv_total_mileage)));
        // Up to 1000 m the mileage shows in metres. Above that it shows in km: 1001 shows as
        // "1.0km" and 1005 as "1.01km".
        String[][] cases = {{"1000", "1000m"}, {"1001", "1.0km"}, {"1005", "1.01km"}, {"0", "0m"}};
        for (String[] c : cases) {
            settle();
            order.distance = Integer.parseInt(c[0]);
            post("eventbus_refresh_status");
            waitUntil(() -> c[1].equals(text(home, R.id.tv_total_mileage)));
        }
    }

    @Test
    public void pullingDownAndTheTwoRefreshEventsReloadTheStatus() throws Exception {
        Backend.Account rider = rider("13900000106");
        openHome();
        waitUntil(() -> steps().getChildCount() == 3);

        rider.auth = 0;
        // Pulling down reloads the status: auth 0 turns the first button into the in-review label.
        pullDown(home.findViewById(R.id.smart_refresh_layout));
        waitUntil(() -> "认证中".equals(text(steps().getChildAt(0), R.id.btn_apply)));

        rider.auth = -1;
        // "userinfotofresh" also reloads, and it shows auth -1 as a failed review.
        post("userinfotofresh");
        waitUntil(() -> "再次认证".equals(text(steps().getChildAt(0), R.id.btn_apply)));

        rider.auth = 1;
        rider.train = 1;
        // With auth 1 and train 1 the refresh event swaps the steps for the approved panel.
        post("eventbus_refresh_status");
        waitUntil(() -> home.findViewById(R.id.ll_apply_ok).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_in_apply).getVisibility());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextOrders() throws Exception {
        Backend.Account rider = rider("13900000107");
        rider.auth = 1;
        rider.train = 1;
        // Twelve orders on the way, created on 1 to 12 February, so the newest is 02-12.
        for (int i = 1; i <= 12; i++) {
            order("13900000107", 3, 3).createdAt = at(2, i, 10, 0);
        }
        openHome();
        // The first page holds 10 orders, newest first.
        waitUntil(() -> orders().getChildCount() == 10);
        assertEquals("02-12 10:00", text(orders().getChildAt(0), R.id.tv_text_1));

        // the rider scrolls to the end of the list, then pulls up
        ScrollView scroll = (ScrollView) ((ViewGroup) home.findViewById(R.id.smart_refresh_layout)).getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pullUp(home.findViewById(R.id.smart_refresh_layout));
        // The pull-up adds the last two, ending with the oldest, 02-01.
        waitUntil(() -> orders().getChildCount() == 12);
        assertEquals("02-01 10:00", text(orders().getChildAt(11), R.id.tv_text_1));
    }

    @Test
    public void pullingUpOfflineBeforeAnyStatusOnlyEndsTheLoad() throws Exception {
        rider("13900000110");
        // No active network, so the home cannot load the status before the pull-up.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        openHome();
        ScrollView scroll = (ScrollView) ((ViewGroup) home.findViewById(R.id.smart_refresh_layout)).getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pullUp(home.findViewById(R.id.smart_refresh_layout));
        // The load only ends: no rows appear and nothing fails.
        assertEquals(0, orders().getChildCount());
    }

    @Test
    public void theWorkButtonGoesOnAndOffDuty() throws Exception {
        Backend.Account rider = rider("13900000108");
        rider.auth = 1;
        rider.train = 1;
        // The ready flag is kept on QuataroApplication, so it is cleared first and the button
        // starts at "开工" whatever an earlier test left.
        QuataroApplication.setReady(false);
        openHome();
        Button work = home.findViewById(R.id.btn_work);
        assertEquals("开工", work.getText().toString());

        // Each tap flips the ready flag, the label and the round background: the yellow one while
        // working, the blue one while off duty.
        tap(work);
        assertTrue(QuataroApplication.isReady());
        assertEquals("收工", work.getText().toString());
        assertEquals(R.drawable.circular_yellow_background_100, shadowOf(work.getBackground()).getCreatedFromResId());

        tap(work);
        assertFalse(QuataroApplication.isReady());
        assertEquals("开工", work.getText().toString());
        assertEquals(R.drawable.circular_blue_background_100, shadowOf(work.getBackground()).getCreatedFromResId());
    }

    @Test
    public void withoutAValidSessionTheHomeShowsTheBackendsRefusal() throws Exception {
        rider("13900000109");
        // Signing the same phone in again at the backend, outside the app, makes the backend
        // refuse the app's saved session.
        backend.signIn("13900000109");
        openHome();
        waitUntil(() -> "账号在别处登录".equals(toast()));
        // After the refusal no status is kept, and the steps panel stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_in_apply).getVisibility());
        assertNull(QuataroApplication.getUserStatus());
    }
}
