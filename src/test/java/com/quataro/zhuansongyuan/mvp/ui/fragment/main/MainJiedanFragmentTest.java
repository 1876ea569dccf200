/*
 * Robolectric tests for the nearby-orders tab. The rider's position comes from the app.location
 * system property, which each test sets through standAt, and the orders are placed on the backend
 * a given number of degrees of latitude away. Opening the tab starts location; a report sets the
 * title to the place and, for an approved rider, loads the nearby open orders. Tests cover the
 * list and its time left, paging, grabbing an order, losing a race, expiry after thirty minutes,
 * failed or refused location, a rider in training, and that reloads keep one location client.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.host.Backend;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainJiedanFragmentTest extends MainScreenTest {
    /**
     * Every position shares this longitude, so distance comes from the latitude difference alone:
     * 0.01 degrees is about 1.1 km, and 0.5 is about 55 km.
     */
    private static final double LNG = 114.3055;
    /** Where the rider stands: the location stand-in reports it. Each test stands elsewhere. */
    private double lat;

    private MainJiedanFragment jiedanFragment;
    private View jiedan;

    @Before
    public void locationAllowed() {
        // Location permissions are granted before each test; the refusal test denies them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION_PERMISSIONS);
    }

    @After
    public void noLocation() {
        // Clearing the property keeps one test's position from reaching the next.
        System.clearProperty("app.location");
    }

    /** An approved rider: the nearby orders are only for them. */
    private static Backend.Account approved(String phone) {
        Backend.Account rider = rider(phone);
        rider.auth = 1;
        rider.train = 1;
        return rider;
    }

    private void standAt(double lat) {
        this.lat = lat;
        // The value is latitude, longitude, street and number; the tab's title shows street and
        // number joined, here "珞喻路1号".
        System.setProperty("app.location", lat + "," + LNG + ",珞喻路,1号");
    }

    /** An order placed minutesAgo, picked up dLat degrees north of the rider. */
    private Backend.Order open(double dLat, double minutesAgo) {
        Backend.Order order = backend.addOpenOrder(lat + dLat, LNG);
        // The age sets how much of the order's thirty minutes is left.
        order.createdAt = System.currentTimeMillis() - (long) (minutesAgo * 60 * 1000);
        // The order id makes each shipper address unique, so rows can be matched to orders.
        order.shipper.address = "武汉市洪山区珞喻路" + order.id + "号";
        return order;
    }

    /** Opens the main screen and, once the home has the rider's status, the nearby tab. */
    private void openJiedan() throws Exception {
        com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity main = openMain();
        waitUntil(() -> QuataroApplication.getUserStatus() != null);
        tap(main.findViewById(R.id.tab_jiedan));
        jiedanFragment = tab(main, MainJiedanFragment.class);
        jiedan = jiedanFragment.getView();
    }

    private RecyclerView orders() {
        return jiedan.findViewById(R.id.sq_recyclerview);
    }

    @Test
    public void theRiderSeesThePlaceAndTheOrdersNearItWithTheirTimeLeft() throws Exception {
        approved("13900000201");
        standAt(30.1);
        Backend.Order near = open(0.01, 10);
        near.consignees.add(new Backend.Party("李四", "武汉市武昌区中北路2号"));
        near.consignees.add(new Backend.Party("王五", "武汉市江汉区解放大道3号"));
        near.totalMoney = new BigDecimal("12.5");
        near.goodsType = "文件";
        near.weight = 3;
        Backend.Order heavy = open(-0.02, 5);
        heavy.consignees.add(new Backend.Party("赵六", "武汉市汉阳区鹦鹉大道4号"));
        heavy.totalMoney = new BigDecimal("30");
        heavy.goodsType = "生鲜";
        heavy.weight = 6;
        // The far order is left out, so only two rows show.
        open(0.5, 1); // about 55 km away

        openJiedan();
        waitUntil(() -> orders().getChildCount() == 2);
        assertEquals("珞喻路1号", text(jiedan, R.id.toolbar_title));
        // newest first
        assertEquals(Arrays.asList(heavy.shipper.address, near.shipper.address), column(orders(), R.id.tv_address));
        assertEquals(Arrays.asList("30.00元", "12.50元"), column(orders(), R.id.tv_total_money));
        assertEquals(Arrays.asList("生鲜", "文件"), column(orders(), R.id.tv_goods_type));
        assertEquals(Arrays.asList("6kg", "<5kg"), column(orders(), R.id.tv_weight));
        // The near order was placed 10 minutes ago, so about 20:00 of its thirty minutes is left;
        // a few seconds of test time may bring it to 19:xx.
        String left = text(orders().getChildAt(1), R.id.tv_text_1);
        assertTrue(left, left.matches("(19:[0-5]\\d|20:00)"));
        assertEquals(View.VISIBLE, orders().getChildAt(1).findViewById(R.id.btn_jiedan).getVisibility());
        RecyclerView consignees = orders().getChildAt(1).findViewById(R.id.recyclerView);
        waitUntil(() -> consignees.getChildCount() == 2);
        assertEquals(Arrays.asList("武汉市武昌区中北路2号", "武汉市江汉区解放大道3号"), column(consignees, R.id.tv_address));
    }

    @Test
    public void pullingDownReloadsAndPullingUpAtTheEndLoadsTheNextPage() throws Exception {
        approved("13900000202");
        standAt(30.2);
        for (int i = 1; i <= 12; i++) {
            // Order i is 0.001·i degrees north and 20 − i minutes old, so the nearest is the
            // oldest and the twelfth is the newest.
            open(0.001 * i, 20 - i);
        }
        openJiedan();
        waitUntil(() -> orders().getChildCount() > 0 && ((RecyclerView.Adapter<?>) orders().getAdapter()).getItemCount() == 10);

        // A pull-up loads more only at the end of the list, so the last loaded row is scrolled to
        // first.
        orders().scrollToPosition(9);
        settle();
        pullUp(jiedan.findViewById(R.id.smart_refresh_layout));
        waitUntil(() -> orders().getAdapter().getItemCount() == 12);

        // the load-more ends 2 s after its page came
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // A new order placed now is the newest, so after the pull-down it is first and the list is
        // back to one page of 10.
        Backend.Order added = open(0.002, 0);
        orders().scrollToPosition(0);
        settle();
        pullDown(jiedan.findViewById(R.id.smart_refresh_layout));
        waitUntil(() -> orders().getAdapter().getItemCount() == 10 && added.shipper.address.equals(text(orders().getChildAt(0), R.id.tv_address)));
    }

    @Test
    public void grabbingAnOrderMakesItTheRidersAndAsksForItsDetail() throws Exception {
        Backend.Account rider = approved("13900000203");
        standAt(30.3);
        Backend.Order order = open(0.01, 10);
        openJiedan();
        waitUntil(() -> orders().getChildCount() == 1);

        tap(orders().getChildAt(0).findViewById(R.id.btn_jiedan));
        waitUntil(() -> ShadowToast.showedToast("抢单成功"));
        assertRouteAskedFor("/app/squraborderarouter/orderdetail");
        // The grab gives the order to this rider and moves both its statuses to 2.
        assertEquals(Arrays.asList(order), rider.orders);
        assertEquals(2, order.orderStatus);
        assertEquals(2, order.appStatus);
    }

    @Test
    public void anOrderAnotherRiderGrabbedFirstIsRefusedAndTheListReloads() throws Exception {
        approved("13900000204");
        standAt(30.4);
        Backend.Order order = open(0.01, 10);
        openJiedan();
        waitUntil(() -> orders().getChildCount() == 1);

        backend.addAccount("13900000205", "abc123");
        Backend.Account other = backend.account("13900000205");
        other.auth = 1;
        other.train = 1;
        // A second approved rider takes the order directly through the backend's take endpoint
        // with their own token, as another phone would.
        Response taken = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/order/take")
                .header("Authorization", backend.signIn("13900000205"))
                .post(new FormBody.Builder().add("lat", String.valueOf(lat)).add("lng", String.valueOf(LNG))
                        .add("order_id", String.valueOf(order.id)).build()).build()).execute();
        taken.close();
        assertEquals(Arrays.asList(order), other.orders);

        // The app's grab is now refused, and the list reloads without the taken order.
        tap(orders().getChildAt(0).findViewById(R.id.btn_jiedan));
        waitUntil(() -> "该订单已被抢走或不存在".equals(toast()));
        waitUntil(() -> orders().getAdapter().getItemCount() == 0);
    }

    @Test
    public void anOrderPastItsThirtyMinutesIsNotSentButToasts() throws Exception {
        Backend.Account rider = approved("13900000206");
        standAt(30.5);
        // 30 − 3/60 minutes is 29.95 minutes ago, leaving 3 seconds; the 3.5 s sleep below lets it
        // expire.
        open(0.01, 30 - 3 / 60.0); // 3 s left
        openJiedan();
        waitUntil(() -> orders().getChildCount() == 1);

        Thread.sleep(3500);
        tap(orders().getChildAt(0).findViewById(R.id.btn_jiedan));
        // The toast shows at once because the tap checks the time left itself; after settling, the
        // rider still has no orders, so nothing was sent.
        assertEquals("订单已失效，请刷新后再试", toast());
        settle();
        assertTrue(rider.orders.isEmpty());
    }

    @Test
    public void aFailedFixShowsOnTheTitleAndLoadsNothing() throws Exception {
        approved("13900000207");
        standAt(30.6);
        open(0.01, 10);
        // The property is cleared after the order is placed, so location reports an error and
        // nothing is asked for.
        System.clearProperty("app.location");
        openJiedan();
        waitUntil(() -> "定位失败".equals(text(jiedan, R.id.toolbar_title)));
        assertEquals("定位失败，没有可用的位置来源（app.location 未设置）", toast());
        settle();
        assertEquals(0, orders().getAdapter().getItemCount());
    }

    @Test
    public void withGpsOffEachFixOnlyAsksToSwitchItOn() throws Exception {
        approved("13900000208");
        standAt(30.7);
        open(0.01, 10);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, each report only asks for GPS: the title keeps its locating
        // text and no orders load.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openJiedan();
        waitUntil(() -> "请打开GPS定位服务".equals(toast()));
        settle();
        assertEquals("定位中", text(jiedan, R.id.toolbar_title));
        assertEquals(0, orders().getAdapter().getItemCount());
    }

    /** The list is only asked for by a rider who passed review and training. */
    @Test
    public void aRiderInTrainingGetsThePlaceButNoOrders() throws Exception {
        Backend.Account rider = rider("13900000209");
        rider.auth = 1;
        // train 3 has not passed training, so location runs and the title shows the place, but no
        // list is asked for.
        rider.train = 3;
        standAt(30.8);
        open(0.01, 10);
        openJiedan();
        waitUntil(() -> "珞喻路1号".equals(text(jiedan, R.id.toolbar_title)));
        settle();
        assertEquals(0, orders().getAdapter().getItemCount());
    }

    /** A refusal is explained by the location permission's message, and no location starts. */
    @Test
    public void refusedPermissionsAreExplainedAndStartNoLocation() throws Exception {
        approved("13900000210");
        standAt(30.9);
        open(0.01, 10);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION_PERMISSIONS);
        openJiedan();
        // Refuses the permission request shown in the tab's child fragments.
        refuseLocation(jiedanFragment.getChildFragmentManager());
        assertEquals("使用该功能需要授权GPS的权限，不开启将无法正常工作！",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        settle();
        assertEquals(0, orders().getChildCount());
        // The location field stays null, so no location client was made.
        assertNull(read(jiedanFragment, "location"));
    }

    @Test
    public void eachReloadLeavesOneLocationClientReporting() throws Exception {
        approved("13900000211");
        standAt(31.0);
        openJiedan();
        waitUntil(() -> "珞喻路1号".equals(text(jiedan, R.id.toolbar_title)));
        // A one-element array lets the lambda count the reports.
        int[] fixes = {0};
        AMapLocationListener own = jiedanFragment.locationListener;
        // The wrapper counts each report and then passes it to the tab's own listener, so the tab
        // behaves as before.
        jiedanFragment.locationListener = location -> {
            fixes[0]++;
            own.onLocationChanged(location);
        };
        // Two reloads, each of which restarts location.
        post("eventbus_refresh_status");
        post("eventbus_refresh_status");
        settle();
        // The count is reset after the reloads settle, so only the reports of the next ten seconds
        // are counted; exactly one means the reloads did not leave extra clients reporting.
        fixes[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, fixes[0]);
    }
}
