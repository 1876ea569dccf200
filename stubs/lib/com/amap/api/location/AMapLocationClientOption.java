// Stand-in for AMap (com.amap.api:location), written from this app's callers.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    boolean onceLocationLatest;
    long interval = 2000;

    public enum AMapLocationMode {
        /**
         * Only this value exists here, while the SDK also offers Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    /** The stand-in has one source, so the mode changes nothing. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** As in the SDK, the fix then waits for the Wi-Fi list to refresh. */
    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
