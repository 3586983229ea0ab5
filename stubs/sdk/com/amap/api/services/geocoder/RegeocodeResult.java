// Stand-in for AMap search's RegeocodeResult (the served search SDK answers only from AMap's online
// service, which can't be had here; see core.Places).
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
