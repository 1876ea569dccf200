// Stand-in for AMap (com.amap.api:3dmap), written from this app's callers.
package com.amap.api.maps.model;

/** A marker on the map, as its options describe it. */
public final class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
