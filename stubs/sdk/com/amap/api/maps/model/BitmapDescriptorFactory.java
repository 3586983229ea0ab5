// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api:3dmap, whose map needs native
// libraries; see com.amap.api.maps.MapView).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
