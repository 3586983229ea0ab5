// Stand-in for AMap's MyLocationStyle (com.amap.api:3dmap, whose map needs native libraries; see
// com.amap.api.maps.MapView): how the map would show the device's own position.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private long interval;
    private int myLocationType;

    /** Milliseconds between location updates. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
