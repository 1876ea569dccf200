/*
 * Drives the order processing screen through a whole delivery: the map and its markers, calling
 * and texting the parties, setting off, and the confirmation sheet. The sheet needs a six-digit
 * code and two photos, once for pickup and again for delivery. The screen gets the rider's place
 * from the app.location property set in OrderScreenTest, so openWorking waits for the first fix
 * before anything is tapped; tests that clear the property check what happens without one. Map
 * state is read by reflection from the aMap object, and photos come back through onActivityResult
 * as if from the gallery.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.host.Backend;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OrderProcessingActivityTest extends OrderScreenTest {
    /**
     * The route the screen asks for once delivery is confirmed.
     */
    static final String FINISHED = "/app/squraborderarouter/orderfinishsuccess";

    /** Opens the screen, with the rider's place known from the start, and waits for its first fix. */
    OrderProcessingActivity openWorking(Backend.Order order, String title) throws Exception {
        // Opening through open records the controller, so the base teardown destroys this screen.
        OrderProcessingActivity processing = open(OrderProcessingActivity.class, order.id);
        waitUntil(() -> title.equals(text(processing, R.id.toolbar_title)));
        // Three seconds of looper time let the location work run, and the next wait then sees the
        // fix stored in currentLocation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> read(processing, "currentLocation") != null);
        return processing;
    }

    static List<?> markers(OrderProcessingActivity processing) throws Exception {
        // Reads the markers list kept by the screen's map object, in the order they were added.
        return (List<?>) read(read(processing, "aMap"), "markers");
    }

    static String markerTitle(Object marker) throws Exception {
        return (String) read(read(marker, "options"), "title");
    }

    /** A small real image file on the device, as the gallery hands it over. */
    static Uri photo(String name) throws Exception {
        // One file per name in the cache dir, so two picks with different names give two different
        // files.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Seeding one pixel from the name's hash makes the image content differ between names.
        image.setRGB(0, 0, name.hashCode() & 0xffffff);
        javax.imageio.ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Taps the photo slot in the sheet and returns a photo from the gallery the screen opened. */
    static void pick(OrderProcessingActivity processing, Dialog sheet, int i, Uri uri) throws Exception {
        RecyclerView slots = sheet.findViewById(R.id.recyclerView);
        // The sheet always has two photo slots; waiting for both makes sure index 1 exists before
        // it is tapped.
        waitUntil(() -> slots.getChildCount() == 2);
        tap(slots.getChildAt(i).findViewById(R.id.rl_img));
        // The tap must have started a pick for a result. The result is then delivered by hand with
        // request code 5012 and the chosen uri.
        Intent asked = shadowOf(processing).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        processing.onActivityResult(5012, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static Dialog openSheet(OrderProcessingActivity processing) {
        tap(processing.findViewById(R.id.btnSubmit));
        // The sheet is whichever dialog was shown last, so no other dialog may open between the
        // tap and this read.
        return ShadowDialog.getLatestDialog();
    }

    static void submit(Dialog sheet, String code) {
        type(sheet.findViewById(R.id.et_CodeView), code);
        tap(sheet.findViewById(R.id.btn_submit));
    }

    @Test
    public void worksATakenOrderOnTheMapCallsItsPeopleAndSetsOff() throws Exception {
        rider("13700000101");
        Backend.Order order = order("13700000101", 2, 2);
        OrderProcessingActivity processing = openWorking(order, "待取件");
        assertEquals("出发取件", text(processing, R.id.btnSubmit));
        assertEquals("张先生", text(processing, R.id.tv_person));
        assertEquals("江汉路1号", text(processing, R.id.tv_address));
        // the shipper, the consignee and the rider, and the camera fitted around them
        List<?> markers = markers(processing);
        // The shipper and consignee markers come first and the rider's own marker is last.
        assertEquals(3, markers.size());
        assertEquals("当前位置", markerTitle(markers.get(2)));
        assertNotNull(read(read(processing, "aMap"), "camera"));

        tap(processing.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(processing).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the shipper tel set by order(). The first row of the people list dials the
        // consignee tel, 13800000002.
        assertEquals("tel:13800000001", dial.getDataString());
        tap(processing.findViewById(R.id.tv_msg));
        Intent sms = shadowOf(processing).getNextStartedActivity();
        assertEquals("smsto:13800000001", sms.getDataString());
        assertEquals("您好，我是云帆快运平台为您分配的派送员。", sms.getStringExtra("sms_body"));
        RecyclerView people = processing.findViewById(R.id.recyclerView);
        assertEquals("联系收件人", text(people.getChildAt(0), R.id.tv_phone));
        tap(people.getChildAt(0).findViewById(R.id.tv_phone));
        assertEquals("tel:13800000002", shadowOf(processing).getNextStartedActivity().getDataString());

        tap(processing.findViewById(R.id.btnSubmit));
        waitUntil(() -> "取件中".equals(text(processing, R.id.toolbar_title)));
        assertEquals(3, order.orderStatus);
        assertEquals(3, order.appStatus);
        // The position goes to the backend longitude first, the reverse of the "30.5,114.3"
        // property.
        assertEquals("114.3,30.5", order.lastPosition);
        assertEquals("确认取件", text(processing, R.id.btnSubmit));
    }

    @Test
    public void confirmsThePickupWithTheShippersCodeAndTwoUploadedPhotos() throws Exception {
        rider("13700000102");
        Backend.Order order = order("13700000102", 3, 3);
        // The code the sheet sends must equal the one set on the backend order.
        order.pickupCode = "246810";
        OrderProcessingActivity processing = openWorking(order, "取件中");
        Dialog sheet = openSheet(processing);
        assertEquals("取件确认", text(sheet.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("提交开始行程", text(sheet.getWindow().getDecorView(), R.id.btn_submit));
        pick(processing, sheet, 0, photo("goods-front"));
        pick(processing, sheet, 1, photo("goods-side"));
        submit(sheet, "246810");
        waitUntil(() -> "取件确认成功".equals(toast()));
        assertEquals(5, order.appStatus);
        assertEquals(2, order.pickupPhotos.size());
        for (String key : order.pickupPhotos) {
            // Each stored photo key begins with "trip/" and must exist in the backend's storage,
            // so the files were uploaded, not only named.
            assertTrue(key, key.startsWith("trip/") && backend.stored(key));
        }
        waitUntil(() -> "配送中".equals(text(processing, R.id.toolbar_title)));
        // A successful confirmation also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void confirmsTheDeliveryWithTheConsigneesCodeAndAsksForTheFinishedScreen() throws Exception {
        rider("13700000103");
        Backend.Order order = order("13700000103", 3, 5);
        order.deliveryCode = "135790";
        OrderProcessingActivity processing = openWorking(order, "配送中");
        // after pickup only the consignee and the rider are marked
        assertEquals(2, markers(processing).size());
        Dialog sheet = openSheet(processing);
        assertEquals("送达确认", text(sheet.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("提交结束行程", text(sheet.getWindow().getDecorView(), R.id.btn_submit));
        pick(processing, sheet, 0, photo("receipt-1"));
        pick(processing, sheet, 1, photo("receipt-2"));
        submit(sheet, "135790");
        waitUntil(() -> order.orderStatus == 4);
        assertEquals(8, order.appStatus);
        // Delivery sets the order to 4/8 and records a delivery time above zero.
        assertTrue(order.deliveredAt > 0);
        assertEquals(2, order.deliveryPhotos.size());
        waitOpened(FINISHED);
    }

    @Test
    public void aPhotoUploadThatGetsNoAnswerIsShownAndThePickupWaits() throws Exception {
        rider("13700000107");
        Backend.Order order = order("13700000107", 3, 3);
        order.pickupCode = "246810";
        OrderProcessingActivity processing = openWorking(order, "取件中");
        Dialog sheet = openSheet(processing);
        pick(processing, sheet, 0, photo("goods-a"));
        pick(processing, sheet, 1, photo("goods-b"));
        // The returned port is the one the unanswered upload goes to. A toast containing it ties
        // the message to this failure. The finally block turns the setting off again so later
        // tests upload normally.
        int port = uploadsGetNoAnswer(OrderProcessingActivity.class, "uploadConfig", true);
        try {
            submit(sheet, "246810");
            waitUntil(() -> toast() != null && toast().contains(String.valueOf(port)));
            assertEquals(3, order.appStatus);
            // Nothing is recorded: the app status stays 3 and no pickup photos are kept.
            assertTrue(order.pickupPhotos.isEmpty());
        } finally {
            uploadsGetNoAnswer(OrderProcessingActivity.class, "uploadConfig", false);
        }
    }

    @Test
    public void theSheetChecksItsCodeAndPhotosInOrderAndTheBackendChecksTheCode() throws Exception {
        rider("13700000104");
        // app status, the code's toasts, the backend's refusal
        Object[][] cases = {
                {3, "取件中", "请输入取件码", "取件码长度为6位数字", "取件码错误"},
                {5, "配送中", "请输入收货码", "收货码长度为6位数字", "收货码错误"},
        };
        for (Object[] c : cases) {
            // Both codes are set so each row shows which one the sheet sends for its status;
            // "000000" matches neither, so the backend must refuse.
            Backend.Order order = order("13700000104", 3, (int) c[0]);
            order.pickupCode = "111111";
            order.deliveryCode = "222222";
            OrderProcessingActivity processing = openWorking(order, (String) c[1]);
            Dialog sheet = openSheet(processing);
            // the main button waits while the sheet is open
            assertFalse(processing.findViewById(R.id.btnSubmit).isEnabled());
            submit(sheet, "");
            // The checks run in order: empty code, a code shorter than six digits, then the photo
            // count (none, then one), and only then the backend.
            assertEquals(c[2], toast());
            submit(sheet, "12345");
            assertEquals(c[3], toast());
            submit(sheet, "123456");
            assertEquals("请上传两张货物照片", toast());
            pick(processing, sheet, 0, photo("one"));
            submit(sheet, "123456");
            assertEquals("请上传两张货物照片", toast());
            pick(processing, sheet, 1, photo("two"));
            submit(sheet, "000000");
            waitUntil(() -> c[4].equals(toast()));
            // A refused code leaves both statuses as they were.
            assertEquals(3, order.orderStatus);
            assertEquals((int) c[0], order.appStatus);

            tap(sheet.findViewById(R.id.tv_close));
            assertFalse(sheet.isShowing());
            // and is back two seconds after the sheet closes
            waitUntil(() -> processing.findViewById(R.id.btnSubmit).isEnabled());
        }
    }

    @Test
    public void theMainButtonFollowsTheStatusAndNeedsTheRidersPlace() throws Exception {
        rider("13700000105");
        // a delivered order: nothing left to do
        Backend.Order delivered = order("13700000105", 4, 8);
        OrderProcessingActivity done = open(OrderProcessingActivity.class, delivered.id);
        waitUntil(() -> "已完成".equals(text(done, R.id.toolbar_title)));
        assertEquals("已完成", text(done, R.id.btnSubmit));
        // A delivered order shows its finished text on the button and leaves it disabled.
        assertFalse(done.findViewById(R.id.btnSubmit).isEnabled());

        // With the property cleared, the screens opened below never receive a position.
        System.clearProperty("app.location");
        // no fix yet: nothing is sent, the sheet does not open
        for (int appStatus : new int[]{2, 3, 5}) {
            // Order status is 2 for app status 2 and 3 otherwise, matching the pairs used in the
            // tests above.
            Backend.Order order = order("13700000105", appStatus == 2 ? 2 : 3, appStatus);
            OrderProcessingActivity processing = open(OrderProcessingActivity.class, order.id);
            waitUntil(() -> text(processing, R.id.toolbar_title).length() > 0);
            tap(processing.findViewById(R.id.btnSubmit));
            assertEquals("网络繁忙，请稍后再试", toast());
            assertEquals(appStatus, order.appStatus);
            // bottomDialog staying null shows the sheet was never built.
            assertNull(read(processing, "bottomDialog"));
        }
    }

    @Test
    public void closesWithoutAnOrderAndRefusesAnSmsWithoutANumber() throws Exception {
        rider("13700000106");
        // the rider's place comes while no order is loaded: it is only marked
        OrderProcessingActivity none = open(OrderProcessingActivity.class, 0);
        // Id 0 makes the screen finish at once, yet the location work still runs afterwards.
        assertTrue(none.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(read(none, "currentLocation"));
        System.clearProperty("app.location");

        Backend.Order order = order("13700000106", 2, 2);
        // An empty shipper tel makes the SMS tap show an error toast and start no activity.
        order.shipper.tel = "";
        OrderProcessingActivity processing = open(OrderProcessingActivity.class, order.id);
        waitUntil(() -> "待取件".equals(text(processing, R.id.toolbar_title)));
        tap(processing.findViewById(R.id.tv_msg));
        assertEquals("系统异常，请稍后再试", toast());
        assertNull(shadowOf(processing).getNextStartedActivity());
    }

}
