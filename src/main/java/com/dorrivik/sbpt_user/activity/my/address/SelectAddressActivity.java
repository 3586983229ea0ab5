/*
 * Lets the user pick an address in one of two ways: by dragging an AMap map, or by typing a
 * keyword. It then returns that address to the caller as a result. Each time the camera stops, the
 * centre point is reverse geocoded, and the response refills the nearby-POI list and sets the
 * shared area district. Each text edit sends an input-tips request, and the tips that carry
 * coordinates fill the hint list. Tapping either list finishes with result code 1 and address, lat
 * and lon string extras, but only when the "type" extra is "添加" or "修改". MapView lifecycle calls
 * are forwarded from the activity's own callbacks.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.address.adapter.HintAddressAdapter;
import com.dorrivik.sbpt_user.activity.my.address.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for both kinds of AMap search, so input-tips results arrive in
 * onGetInputtips and reverse-geocode results arrive in onRegeocodeSearched.
 */
public class SelectAddressActivity extends FragmentActivity
        implements Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The single reverse-geocode client; every camera stop sends its query through it, and answers
     * come back to onRegeocodeSearched.
     */
    GeocodeSearch geocoderSearch;
    AMap aMap;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Tips shown in lv. The list is refilled in place on each successful input-tips response and
     * holds only tips that have a point.
     */
    private List<Tip> hints = new ArrayList<>();
    private HintAddressAdapter hintAdapter;
    @BindView(R.id.lvPoi)
    ListView lvPoi;
    /**
     * POIs around the most recently resolved map centre, shown in lvPoi and replaced in place on
     * each successful reverse geocode.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private PoiAdapter poiAdapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_add)
    ImageView ibAdd;
    @BindView(R.id.ib_add_two)
    ImageView ibAddTwo;
    @BindView(R.id.tv_right_finish)
    TextView tvRightFinish;
    /**
     * Read from the launching intent's "type" extra. The list click handlers act only on "添加" or
     * "修改"; any other value does nothing, and a missing extra makes their String switch throw
     * NullPointerException.
     */
    private String type;
    /**
     * Short bounce played on the centre marker each time the camera comes to rest.
     */
    TranslateAnimation animation;
    Context mContext;
    /**
     * District prefixed to every returned address; starts empty.
     */
    String area = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        mContext = this;
        // MapView must receive onCreate before initView calls getMap; the other lifecycle
        // overrides forward the matching MapView call in the same way.
        mapView.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("选择地址");
        type = getIntent().getStringExtra("type");
        aMap = mapView.getMap();
        // The starting point comes from the AppConfig.Lat and AppConfig.Lng strings. A non-numeric
        // value makes parseDouble throw NumberFormatException, which aborts onCreate.
        LatLng latLng = new LatLng(Double.parseDouble(AppConfig.Lat), Double.parseDouble(AppConfig.Lng));
        // Centres the map on that point at zoom level 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {                //获取地图中心点经纬度
                ivCenter.startAnimation(animation);
                CameraPosition position = aMap.getCameraPosition();
                LatLonPoint latLonPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
                // Asks for the address within radius 200 of the new centre, using AMap
                // coordinates; the answer arrives asynchronously in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });

        // Moves the marker from 0 to -10 on the Y axis (upward) over 200 ms, overshooting
        // slightly. One REVERSE repeat brings it back down, so each bounce lasts 400 ms and ends
        // where it started.
        animation = new TranslateAnimation(0, 0, 0, -10);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(200);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);

        //根据位置解析地址信息 (经纬度转地址)
        geocoderSearch = new GeocodeSearch(mContext);
        // Registering the listener here routes every later reverse-geocode answer to
        // onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);

        /**
         * 根据搜索地点获取提示
         */
        etKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including deleting down to an empty field, sends a fresh
                // asynchronous request with the whole current text, limited to AppConfig.City.
                InputtipsQuery inputquery = new InputtipsQuery(editable.toString(), AppConfig.City);
                inputquery.setCityLimit(true);//限制在当前城市
                Inputtips inputTips = new Inputtips(mContext, inputquery);
                inputTips.setInputtipsListener(SelectAddressActivity.this);
                inputTips.requestInputtipsAsyn();
            }
        });

        hintAdapter = new HintAddressAdapter(mContext, hints);
        lv.setAdapter(hintAdapter);

        poiAdapter = new PoiAdapter(mContext, poiItems);
        lvPoi.setAdapter(poiAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (type) {
                    case "添加":
                        // Both branches build the same extras. The class named in the Intent does
                        // not route it: setResult hands the Intent back to whichever activity
                        // started this one for a result.
                        Intent intent = new Intent(getApplication(), AddAddressActivity.class);
                        // area is the district from the latest reverse geocode of the map centre
                        // ("" before the first), not from this tip. It is prefixed to the tip's
                        // address and name.
                        intent.putExtra("address", area + hints.get(i).getAddress() + hints.get(i).getName());
                        // Coordinates are turned into strings by concatenation, and
                        // XiugaiAddressActivity reads them back with getStringExtra.
                        intent.putExtra("lat", hints.get(i).getPoint().getLatitude() + "");
                        intent.putExtra("lon", hints.get(i).getPoint().getLongitude() + "");
                        // XiugaiAddressActivity accepts the pick only with result code 1; finish()
                        // then returns control to it.
                        setResult(1, intent);
                        finish();
                        break;
                    case "修改":
                        Intent intent1 = new Intent(getApplication(), XiugaiAddressActivity.class);
                        intent1.putExtra("address", area + hints.get(i).getAddress() + hints.get(i).getName());
                        intent1.putExtra("lat", hints.get(i).getPoint().getLatitude() + "");
                        intent1.putExtra("lon", hints.get(i).getPoint().getLongitude() + "");
                        setResult(1, intent1);
                        finish();
                        break;
                }

            }
        });
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // POIs are reported without a separate name: the address is area followed by the
                // POI snippet.
                PoiItem item = poiItems.get(i);
                switch (type) {
                    case "添加":
                        Intent intent = new Intent(getApplication(), AddAddressActivity.class);
                        intent.putExtra("address", area + item.getSnippet());
                        intent.putExtra("lat", item.getLatLonPoint().getLatitude() + "");
                        intent.putExtra("lon", item.getLatLonPoint().getLongitude() + "");
                        setResult(1, intent);
                        finish();
                        break;
                    case "修改":
                        Intent intent1 = new Intent(getApplication(), XiugaiAddressActivity.class);
                        intent1.putExtra("address", area + item.getSnippet());
                        intent1.putExtra("lat", item.getLatLonPoint().getLatitude() + "");
                        intent1.putExtra("lon", item.getLatLonPoint().getLongitude() + "");
                        setResult(1, intent1);
                        finish();
                        break;
                }

            }
        });
    }

    /**
     * Only getFromLocationAsyn is called in this class, so forward-geocode results never need
     * handling.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Non-success codes leave area and the POI list as they were.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // area is overwritten on every successful callback, so it follows the most recent
            // resolved centre point.
            area = regeocodeResult.getRegeocodeAddress().getDistrict();
            // Clearing and refilling the same list, rather than assigning a new one, keeps the
            // list given to poiAdapter current; notifyDataSetChanged then redraws lvPoi.
            poiItems.clear();
            poiItems.addAll(regeocodeResult.getRegeocodeAddress().getPois());
            poiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // The hint list is made visible on success, and nothing in this class hides it again.
            lv.setVisibility(View.VISIBLE);
            hints.clear();
            for (int j = 0; j < tipList.size(); j++) {
                // Tips without a point are dropped because the click handler reads getPoint() to
                // fill lat and lon. For example, 5 tips with 2 lacking a point leave 3 rows.
                if (tipList.get(j).getPoint() != null) {
                    hints.add(tipList.get(j));
                }
            }
            hintAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
