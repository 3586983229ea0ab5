// Stand-in for AMap's 3D MapView (com.amap.api:3dmap). The served jar renders through Android
// native libraries (libAMapSDK_MAP_*.so), which cannot load on a host JVM or under Robolectric, so
// this is a plain FrameLayout that owns one AMap (camera and markers kept in memory, nothing drawn;
// a pale green area shows where the map is).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE3EFE3);
    }

    /** Creates the map; the callers call this before getMap(). */
    public void onCreate(Bundle savedInstanceState) {
        map = new AMap();
    }

    public void onResume() {
    }

    /** Nothing is drawn, so there is nothing to pause. */
    public void onPause() {
    }

    /** The camera and markers live only as long as this view, so nothing is saved. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops the map with its markers and listener. */
    public void onDestroy() {
        map = null;
    }

    /** The map made by onCreate; null before onCreate and after onDestroy. */
    public AMap getMap() {
        return map;
    }
}
