// Stand-in for AMap location's AMapLocationClient (the served SDK finds the position only through
// AMap's online service, which can't be had here). It takes the device's own position, Android's
// last known location, and names its city and district after the nearest place of
// com.amap.api.services.core.Places. Without the location permission or without a position it
// answers error code 12. The answer comes on the main thread, after the call returns, as the SDK's
// does; one fix per startLocation (every caller sets once-location).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {

    /** AMap's code for a fix that could not be had for want of the permission or a position. */
    private static final int ERROR_NO_POSITION = 12;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Changes nothing: see AMapLocationClientOption. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation fix;
        Location last = lastKnown();
        if (last == null) {
            fix = new AMapLocation(new Location(LocationManager.NETWORK_PROVIDER));
            fix.setErrorCode(ERROR_NO_POSITION);
        } else {
            fix = new AMapLocation(last);
            Places.Place nearest = Places.nearest(last.getLatitude(), last.getLongitude());
            fix.setCity(nearest.city);
            fix.setDistrict(nearest.district);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    /** Drops a fix not yet handed to the listener. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The network position, else the GPS one; null without the permission. */
    private Location lastKnown() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return last != null ? last : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
