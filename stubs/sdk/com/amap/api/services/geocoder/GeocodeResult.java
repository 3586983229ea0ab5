// Stand-in for AMap search's GeocodeResult (the served search SDK answers only from AMap's online
// service, which can't be had here; see core.Places). The app makes no forward geocode, so nothing
// creates one; it only names the type in its listeners.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
