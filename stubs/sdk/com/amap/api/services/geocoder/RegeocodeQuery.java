// Stand-in for AMap search's RegeocodeQuery (the served search SDK answers only from AMap's online
// service, which can't be had here; see core.Places): a point and the radius to look in.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;

    /** latLonType: GeocodeSearch.AMAP; the stand-in's places are in that system already. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
