// Stand-in for AMap's MarkerOptions (com.amap.api:3dmap, whose map needs native libraries; see
// com.amap.api.maps.MapView): the icon and position of a marker to add.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private BitmapDescriptor icon;
    private LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
