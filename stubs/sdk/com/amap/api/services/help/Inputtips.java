// Stand-in for AMap search's Inputtips (the served search SDK answers only from AMap's online
// service, which can't be had here): the places of core.Places whose name or address holds the
// keyword. The answer comes on the main thread, after the call returns, as the SDK's does.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** AMap's code for a request without a required parameter (here: an empty keyword). */
    private static final int CODE_MISSING_REQUIRED_PARAMS = 1201;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        final int code = keyword.isEmpty() ? CODE_MISSING_REQUIRED_PARAMS : AMapException.CODE_AMAP_SUCCESS;
        if (!keyword.isEmpty()) {
            for (Places.Place p : Places.matching(keyword, query.getCityLimit() ? query.getCity() : null)) {
                tips.add(new Tip(p.name, p.address, new LatLonPoint(p.lat, p.lon)));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            }
        });
    }
}
