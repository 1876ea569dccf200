// Stand-in for AMap (com.amap.api:3dmap), written from this app's callers.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** A camera move: show these bounds with this padding (px). */
public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
