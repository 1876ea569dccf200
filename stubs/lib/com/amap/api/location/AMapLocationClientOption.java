// Stand-in for AMap (com.amap.api:location), written from this app's callers.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    long interval = 2000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** The stand-in has one source, so the mode changes nothing. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** The setting's fix is always the latest, so this changes nothing. */
    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
