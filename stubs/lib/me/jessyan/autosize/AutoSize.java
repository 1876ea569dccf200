// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Sets each new activity's density so that the design size (in dp) spans the screen's width or
 * height.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                config.designWidthInDp = toInt(info.metaData.get("design_width_in_dp"));
                config.designHeightInDp = toInt(info.metaData.get("design_height_in_dp"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Activities are adapted only when created; AndroidAutoSize also adapts each one again in
        // onActivityStarted.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // aapt stores numeric meta-data as numbers; a host may hand them over as text.
    private static int toInt(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        return value == null ? 0 : Integer.parseInt(value.toString().trim());
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        boolean baseOnWidth = true;
        float sizeInDp = config.designWidthInDp;
        ExternalAdaptInfo external = config.getExternalAdaptManager().getExternalAdaptInfoOfActivity(activity.getClass());
        if (activity instanceof CustomAdapt) {
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
        } else if (external != null) {
            baseOnWidth = external.isBaseOnWidth();
            sizeInDp = external.getSizeInDp();
        }
        if (sizeInDp <= 0) {
            sizeInDp = baseOnWidth ? config.designWidthInDp : config.designHeightInDp;
        }
        if (sizeInDp > 0) {
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            int screenPx = baseOnWidth ? system.widthPixels : system.heightPixels;
            float density = screenPx / sizeInDp;
            float scaledDensity = density * (system.scaledDensity / system.density);
            // Only the activity's metrics change here; AndroidAutoSize also sets the application's
            // metrics to the same values.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
