/*
 * The start (host's part): starts the backend stand-in, points the app at it ("app.server"),
 * lets Robolectric create the application from the manifest, launches the launcher activity,
 * runs the main looper until the screen settles and prints what the user sees, following up to
 * two started activities.
 */
package com.quataro.zhuansongyuan.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Backend backend = new Backend();
        backend.start();
        System.setProperty("app.server", backend.url());
        System.out.println("backend " + backend.url());
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.shutdown();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
            for (int hop = 0; hop < 4 && intent != null; hop++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                int toasts = shadowOf(app).getShownToasts().size();
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end
                        && shadowOf(app).peekNextStartedActivity() == null; ) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
                print(activity.getWindow().getDecorView());
                for (Toast toast : shadowOf(app).getShownToasts().subList(toasts, shadowOf(app).getShownToasts().size())) {
                    System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
                }
                View skip = activity.findViewById(com.quataro.zhuansongyuan.R.id.tvStartIgnore);
                if (shadowOf(app).peekNextStartedActivity() == null && skip != null) {
                    // the guide of a first run waits for the user, who skips it
                    System.out.println("(tap) " + ((TextView) skip).getText());
                    skip.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        }

        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getText().length() > 0) {
                    System.out.println("  " + text.getText());
                } else if (text.getHint() != null && text.getHint().length() > 0) {
                    System.out.println("  [" + text.getHint() + "]");
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
