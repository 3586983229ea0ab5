// Stand-in for AMap search's RegeocodeAddress (the served search SDK answers only from AMap's online
// service, which can't be had here; see core.Places): what lies at a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    private final String city;
    private final String district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String city, String district, List<PoiItem> pois) {
        this.city = city;
        this.district = district;
        this.pois = pois;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
