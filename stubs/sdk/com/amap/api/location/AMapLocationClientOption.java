// Stand-in for AMap location's AMapLocationClientOption (see AMapLocationClient): the settings the
// app gives. Every caller asks for a single fix in the battery-saving (network) mode, which is
// what the stand-in client gives, so nothing is kept.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }
}
