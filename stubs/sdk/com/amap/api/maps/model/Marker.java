// Stand-in for AMap's Marker (com.amap.api:3dmap, whose map needs native libraries; see
// com.amap.api.maps.MapView): a marker added to the in-memory map.
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
