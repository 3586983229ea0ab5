// Stand-in for AMap location's AMapLocation (the served location SDK answers only from AMap's
// online service, which can't be had here; see AMapLocationClient): a fix, or the error code of a
// failed one, with the city and district where it lies.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String city;
    private String district;

    AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }
}
