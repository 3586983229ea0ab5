/*
 * Asks the Google Maps Directions service for a route and publishes the first leg's distance on
 * the default EventBus. The request can be built from two addresses or from two latitude/longitude
 * pairs. Both getDistance overloads store the context, send the request asynchronously with
 * OkHttp, and pass the outcome to the shared handler as a Message. A Message with what 0 carries
 * the response body in a Bundle under "str", and one with what 1 signals a failed call. The
 * handler then either parses the distance and posts it, or shows a toast using the most recently
 * stored context.
 */
package com.dorrivik.sbpt_user.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import com.dorrivik.sbpt_user.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

//计算两点之间距离
@SuppressLint("StaticFieldLeak")
object CalculatingRouteDistanceUtil {
    /**
     * Each getDistance call overwrites this field, and only the handler's failure branch reads it,
     * so calls that overlap share the latest context.
     */
    private var context: Context? = null

    /**
     * 使用地址计算距离
     */
    fun getDistance(context: Context, origin: String, destination: String) {
        this.context = context
        val url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + origin +
                "&destination=" + destination + "&key=YOUR_GOOGLE_MAPS_API_KEY"
        // Everything from "&key=" onward is cut off before logging, so only origin and destination
        // appear.
        Log.e("距离地址...", url.substringBefore("&key="))

        val JSON = MediaType.parse("text/x-markdown; charset=utf-8")
        val client = OkHttpClient()
        val body = RequestBody.create(JSON, "Im")

        val request = Request.Builder()
                .url(url)
                .post(body)
                .build()
        val call = client.newCall(request)
        // OkHttp runs these callbacks off the calling thread, so results are handed to handler as
        // Messages instead of being processed here.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
            }

            override fun onResponse(call: Call, response: Response) {
                // If the body is null, "str" holds null; the JSONObject parse in handleMessage
                // then throws into its catch block, and nothing is posted.
                val str: String? = response.body()?.string()
                val bundle = Bundle()
                bundle.putString("str", str)
                val msg = Message()
                msg.what = 0
                msg.data = bundle
                handler.sendMessage(msg)
            }
        })
    }

    /**
     * 使用经纬度计算距离
     */
    fun getDistance(context: Context, slat: String, slon: String, elat: String,
                    elon: String) {
        this.context = context
        // Each point is joined as "lat,lon", e.g. slat "31.2" and slon "121.4" give
        // origin=31.2,121.4.
        val url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + slat +
                "," + slon + "&destination=" + elat + "," + elon +
                "&key=YOUR_GOOGLE_MAPS_API_KEY"
        Log.e("距离地址...", url.substringBefore("&key="))
        val JSON = MediaType.parse("text/x-markdown; charset=utf-8")
        val client = OkHttpClient()
        val body = RequestBody.create(JSON, "Im")
        val request = Request.Builder()
                .url(url)
                .post(body)
                .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
            }

            override fun onResponse(call: Call, response: Response) {
                val bundle = Bundle()
                bundle.putString("str", response.body()?.string())
                val msg = Message()
                msg.what = 0
                msg.data = bundle
                handler.sendMessage(msg)
            }
        })
    }

    @SuppressLint("HandlerLeak")
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == 0) {
                try {
                    val data = msg.data
                    val json = data.getString("str")
                    // Walks routes[0].legs[0].distance.value. For example,
                    // {"routes":[{"legs":[{"distance":{"value":1234}}]}]} posts "1234". An empty
                    // routes or legs array makes getJSONObject(0) throw, so nothing is posted.
                    val result = JSONObject(json)
                    val routes = result.getString("routes")
                    val jsonArray = JSONArray(routes)
                    val jsonObject = jsonArray.getJSONObject(0)
                    val legs = jsonObject.getString("legs")
                    val legsArray = JSONArray(legs)
                    val legsObject = legsArray.getJSONObject(0)
                    val dis = legsObject.getString("distance")
                    val distanceObject = JSONObject(dis)
                    val value = distanceObject.getLong("value")
                    // Subscribers get the distance as a String, not as a Long.
                    EventBus.getDefault().post(value.toString())
                } catch (e: Exception) {
                }
            } else if (msg != null && msg.what == 1) {
                // Only onFailure sends what 1; if context is null, string is null and is passed to
                // AppToast as is.
                val string = context?.resources?.getString(R.string.toast1)
                AppToast.showCenterText(string)
            }
        }
    }
}
