// Stand-in for AMap (com.amap.api:location), written from this app's callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
