// Stand-in for AMap (com.amap.api:3dmap), written from this app's callers.
package com.amap.api.maps.model;

/** A marker icon: a drawable resource. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
