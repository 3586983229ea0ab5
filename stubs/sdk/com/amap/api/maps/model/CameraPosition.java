// Stand-in for AMap's CameraPosition (com.amap.api:3dmap, whose map needs native libraries; see
// com.amap.api.maps.MapView): the camera's centre and zoom level.
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
