/*
 * Base class for Robolectric screen tests that talk to a backend started once per test class,
 * whose URL is published through the app.server system property. Before each test it resets static
 * state that outlives a single test in the sandbox: the last click time in AppUtils and the
 * router's context and main-thread handler. The helpers read which screens were started, resolve
 * routes to screen classes, tap and type, poll until a condition holds, drive the captcha and SMS
 * code flow against the backend, and read toasts, saved preferences and private fields.
 */
package com.quataro.zhuansongyuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;
import com.quataro.zhuansongyuan.host.Backend;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens run under Robolectric against the backend stand-in, which app.server points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Static so that startBackend and stopBackend, which JUnit runs once per class, share it with
     * every test in that class.
     */
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend();
        backend.start();
        System.setProperty("app.server", backend.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
        // The property is cleared after shutdown so a later class cannot reach a stopped server.
        System.clearProperty("app.server");
    }

    @Before
    public void forgetLastClick() throws Exception {
        // AppUtils keeps its last click across tests of one sandbox, while the clock restarts
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero puts the previous click far enough in the past that the first tap of the test is
        // not treated as a repeat.
        last.setLong(null, 0L);
    }

    @Before
    public void routeFromThisApplication() throws Exception {
        // ARouter keeps the application and main thread it was first set up with, which on this host
        // are the first test's; a device has one of each per process
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field handler = router.getDeclaredField("mHandler");
        handler.setAccessible(true);
        // The handler is bound to this test's main looper so router callbacks run when the test
        // idles that looper.
        handler.set(null, new Handler(Looper.getMainLooper()));
    }

    /** The classes of the screens started since the previous call, in order. */
    protected static List<String> started() {
        List<String> screens = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so a second call sees only
        // activities started after the first.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent without a component, such as an implicit one, is recorded as null.
            screens.add(intent.getComponent() == null ? null : intent.getComponent().getClassName());
        }
        return screens;
    }

    /** The class of the screen started last (since the previous call), or null. */
    protected static String opened() {
        List<String> screens = started();
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** The screen of the route, as the route table names it. */
    protected static String screenOf(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        // completion fills in the destination from the route table; without it getDestination
        // would not be set.
        LogisticsCenter.completion(postcard);
        return postcard.getDestination().getName();
    }

    /** Waits until the screen that the route leads to is started. */
    protected static void waitOpened(String path) throws Exception {
        String screen = screenOf(path);
        // Each poll consumes the started intents, so the screen must start within the wait; an
        // earlier start that was already read will not count.
        waitUntil(() -> started().contains(screen));
    }

    /** A user's tap: later than the repeated-click window of the previous one. */
    protected static void tap(View view) {
        // Moving the shadow clock forward two seconds puts each tap outside the repeated-click
        // window of the one before it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /** Runs the main looper until the condition holds, while requests finish on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 500 rounds with 20 ms sleeps allow roughly ten seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /**
     * Types the captcha that the screen loaded (its random string is kept in the named field) and
     * the phone, and taps the button that asks for an SMS code.
     */
    protected static void askSmsCode(android.app.Activity screen, String randomStrField, int codeButton,
                                      String phone) throws Exception {
        // The field is null until the captcha request has returned, so the code cannot be typed
        // earlier.
        waitUntil(() -> read(screen, randomStrField) != null);
        type(screen.findViewById(R.id.et_captcha), backend.captchaCode((String) read(screen, randomStrField)));
        type(screen.findViewById(R.id.et_phone), phone);
        tap(screen.findViewById(codeButton));
    }

    /** As askSmsCode, then waits for the countdown; returns the code "sent". */
    protected static String requestSmsCode(android.app.Activity screen, String randomStrField, int codeButton,
                                           String phone, int type) throws Exception {
        askSmsCode(screen, randomStrField, codeButton, phone);
        // The button turns disabled when the countdown starts, which is the sign that the code
        // request was accepted.
        waitUntil(() -> !screen.findViewById(codeButton).isEnabled());
        return backend.lastSmsCode(phone, type);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String saved(String key) {
        // Returns an empty string when nothing is saved under the key.
        return (String) SharedPrefUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    protected static Object read(Object target, String name) throws Exception {
        // Walks up from the runtime class, so a field in a subclass hides a superclass field with
        // the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }
}
