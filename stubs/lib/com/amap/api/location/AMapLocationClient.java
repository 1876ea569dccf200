// Stand-in for AMap (com.amap.api:location), written from this app's callers.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the location set in the system property "app.location" ("lat,lng", optionally followed by
 * ",street,number") on the main thread:
 * once, or every interval until stopped. Unset, it reports failure 13 (no location source).
 * With onceLocationLatest the first fix comes after the Wi-Fi refresh, which takes 1–3 s on a phone.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final long WIFI_REFRESH_MS = 2000;
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    /**
     * The context is ignored, whereas the SDK uses it to reach the device's location sources; here
     * positions come only from the system property.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.postDelayed(report, option.onceLocationLatest ? WIFI_REFRESH_MS : 0);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!option.onceLocation) handler.postDelayed(report, option.interval);
        String setting = System.getProperty("app.location");
        AMapLocation location;
        if (setting == null || setting.isEmpty()) {
            location = new AMapLocation(13, "定位失败，没有可用的位置来源（app.location 未设置）", 0, 0);
        } else {
            String[] latLng = setting.split(",");
            location = new AMapLocation(0, "success", Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
            if (latLng.length > 2) location.street = latLng[2].trim();
            if (latLng.length > 3) location.streetNum = latLng[3].trim();
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}
