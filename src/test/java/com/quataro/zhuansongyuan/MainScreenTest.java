/*
 * Base class for tests of the main screen with a signed-in rider. Before each test the static user
 * state is cleared and router debug mode is turned on; after each test the screen opened by
 * openMain is torn down and the router's static debug flag is reset. rider seeds the backend and
 * saves a token before openMain builds the activity. The rest are helpers that read tab fragments
 * and list rows, let pending work finish, post app-wide events, refuse permissions, make uploads
 * go unanswered, and simulate finger drags.
 */
package com.quataro.zhuansongyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.fragment.nav.NavMainFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen with a signed-in rider. Taps that ask for a route are checked by the screen that
 * the route table opens.
 */
public abstract class MainScreenTest extends ScreenTest {
    /**
     * Kept so closeMain can destroy the activity; it stays null when a test never calls openMain.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void noRiderYet() {
        ARouter.openDebug();
        // User info and status are static on the application, so without this they would carry
        // over from an earlier test.
        QuataroApplication.setUserInfo(null);
        QuataroApplication.setUserStatus(null);
    }

    @After
    public void closeMain() throws Exception {
        // a live screen would stay on the event bus and answer the next test's events
        if (controller != null) controller.pause().stop().destroy();
        // openDebug sets a static flag on the router that would otherwise outlive this test, so it
        // is set back to false through reflection.
        Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        debuggable.setBoolean(null, false);
    }

    /** A rider who is signed in on this device; the test sets the backend's record of them. */
    protected static Backend.Account rider(String phone) {
        // The account must exist on the backend before signIn can return a token for it.
        backend.addAccount(phone, "abc123");
        // Saving the token before openMain makes the screen start as signed in.
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), AppConstant.Api.ACCESS_TOKEN, backend.signIn(phone));
        return backend.account(phone);
    }

    protected MainActivity openMain() {
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        NavMainFragment nav = main.findFragment(NavMainFragment.class);
        // Only fragments in the navigation fragment's child manager are searched; the first
        // instance of the type wins.
        for (Fragment f : nav.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Null when no tab of that type has been added yet.
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertRouteAskedFor(String path) throws Exception {
        waitOpened(path);
    }

    /** The text of that view in each row of the list, in order. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // getChildCount counts only the rows currently laid out, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /**
     * Lets the requests in flight land before the test changes the backend's state: a screen that
     * asked twice could otherwise show the older answer last.
     */
    protected static void settle() throws Exception {
        // Fifteen rounds of idling with 20 ms sleeps give about 300 ms for background replies to
        // post back; the final idle runs whatever the last sleep let in.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app-wide event, as the other screens and the websocket post it. */
    protected static void post(String tag) {
        // The event object is always the string "test"; only the prefixed tag varies.
        EventBus.getDefault().post("test", "com.quataro.zhuansongyuan." + tag);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Aims the screen's upload configuration (a static field, built on first use) at a port where
     * nothing listens, so each upload gets no answer, and returns that port; off unsets it again.
     */
    protected static int uploadsGetNoAnswer(Class<?> screen, String field, boolean on) throws Exception {
        int port;
        // Port 0 asks the system for a free port, and the socket closes when the try block ends,
        // so nothing listens on that port afterwards.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Field config = screen.getDeclaredField(field);
        config.setAccessible(true);
        // Setting null when on is false lets the screen build its configuration again on next use.
        config.set(null, !on ? null : new com.qiniu.android.storage.Configuration.Builder()
                .zone(com.qiniu.android.common.FixedZone.zone0)
                .urlConverter(url -> "http://127.0.0.1:" + port + java.net.URI.create(url).getRawPath()).build());
        return port;
    }

    /** What the location screens ask for, together and in this order. */
    protected static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
            Manifest.permission.CHANGE_WIFI_STATE};

    /** The rider refuses the location permissions that the screen behind this manager asks for. */
    protected static void refuseLocation(FragmentManager screen) {
        // The array has one entry per permission, in the same order as LOCATION_PERMISSIONS, every
        // entry denied.
        int[] refused = new int[LOCATION_PERMISSIONS.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ((RxPermissions.RequestFragment) screen.findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, LOCATION_PERMISSIONS, refused);
    }

    /** The rider's finger drags over the view from one height to another. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The drag runs down the horizontal middle of the view.
        float x = view.getWidth() / 2f;
        // Down, two moves 50 ms apart through the midpoint and the target height, then up; all
        // four share downTime t.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pullDown(View refreshLayout) {
        // A 300-pixel drag downward, starting near the top.
        drag(refreshLayout, 10, 310);
    }

    protected static void pullUp(View refreshLayout) {
        // A 300-pixel drag upward, starting 10 pixels above the bottom edge.
        drag(refreshLayout, refreshLayout.getHeight() - 10, refreshLayout.getHeight() - 310);
    }
}
