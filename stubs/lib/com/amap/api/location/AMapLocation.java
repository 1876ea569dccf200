// Stand-in for AMap (com.amap.api:location), written from this app's callers.
package com.amap.api.location;

/** One fix, or a failure (error code other than 0). Street and number are those the setting names, else empty. */
public class AMapLocation {
    /**
     * The SDK's class extends android.location.Location, but this one holds only these fields.
     */
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    String street = "";
    String streetNum = "";

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
