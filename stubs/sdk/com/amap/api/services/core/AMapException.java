// Stand-in for AMap search's AMapException (the served search SDK answers only from AMap's online
// service, which can't be had here; see Places): the code of a successful answer.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
