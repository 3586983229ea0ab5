// Stand-in for AMap search's GeocodeSearch (the served search SDK answers only from AMap's online
// service, which can't be had here): reverse geocoding over the places of core.Places. The answer
// comes on the main thread, after the call returns, as the SDK's does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** AMap's own coordinate system. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** District and city of the nearest place; the places within the query's radius, nearest first. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude();
        double lon = query.getPoint().getLongitude();
        Places.Place nearest = Places.nearest(lat, lon);
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : Places.within(lat, lon, query.getRadius())) {
            pois.add(new PoiItem(new LatLonPoint(p.lat, p.lon), p.name, p.address));
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(nearest.city, nearest.district, pois));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
