/*
 * Base for order screen tests. Before each test it sets the rider's place as "lat,lng" in
 * app.location and grants location, camera and storage permissions. After each test it clears the
 * place, destroys every screen opened through open, and resets the static loading box in
 * LoadingUtils. order builds a backend order with a fixed shipper and one consignee in the given
 * status pair.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;

import java.lang.reflect.Field;
import com.quataro.zhuansongyuan.host.Backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An order screen of a signed-in rider, whose location and permissions the test gives. */
abstract class OrderScreenTest extends MainScreenTest {
    /**
     * The route the detail screen and the processing buttons ask for.
     */
    static final String PROCESSING = "/app/squraborderarouter/orderprocessing";
    /**
     * Controllers of every screen opened through open, destroyed in closeScreen.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void riderIsHere() throws Exception {
        // Also reset at the start, so a box left by a test of another class does not carry over.
        forgetLoadingBox();
        System.setProperty("app.location", "30.5,114.3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreen() throws Exception {
        System.clearProperty("app.location");
        // a live screen keeps polling its location and would answer the next test's events
        for (ActivityController<? extends Activity> screen : screens) {
            // Screens already destroyed are skipped, so each one goes through destroy at most
            // once.
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        forgetLoadingBox();
    }

    /** The loading box that a screen left open goes with that screen, not to the next test. */
    private static void forgetLoadingBox() throws Exception {
        // The field is found by name and cleared by reflection, so a rename of that static field
        // breaks every test here.
        Field loading = LoadingUtils.class.getDeclaredField("loading");
        loading.setAccessible(true);
        loading.set(null, null);
    }

    /** An order of the rider in the status pair, from a shipper to one consignee. */
    static Backend.Order order(String phone, int orderStatus, int appStatus) {
        Backend.Order order = backend.addOrder(phone);
        // These fixed values are what the detail and processing tests assert: the shipper tel is
        // dialled from the phone control and the consignee tel from the people list.
        order.shipper = new Backend.Party("张先生", "江汉路1号");
        order.shipper.tel = "13800000001";
        order.shipper.lat = "30.58";
        order.shipper.lng = "114.29";
        Backend.Party consignee = new Backend.Party("李女士", "武昌站");
        consignee.tel = "13800000002";
        consignee.lat = "30.53";
        consignee.lng = "114.32";
        order.consignees.add(consignee);
        order.nickname = "小王";
        order.goodsType = "文件";
        // A weight of 3 is what the detail screen shows as "<5kg".
        order.weight = 3;
        order.totalMoney = new BigDecimal("12.50");
        order.orderStatus = orderStatus;
        order.appStatus = appStatus;
        return order;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    <T extends Activity> T open(Class<T> type, int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // The id goes under Key_Order_ID, and tests pass 0 to open a screen with no order.
        intent.putExtra("Key_Order_ID", orderId);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }
}
