// Stand-in for AMap's BitmapDescriptor (com.amap.api:3dmap, whose map needs native libraries; see
// com.amap.api.maps.MapView): the bitmap of a marker icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
