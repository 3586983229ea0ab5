/*
 * Home screen with a map centred on the user, four service entry buttons, a link to MineAct and a
 * language switcher. onCreateView binds the MapView and its AMap. initView starts a one-shot,
 * battery-saving location request. The listener for that request stores the coordinates, city and
 * district in AppConfig statics, zooms the map to the fix and asks PresenterHome for driver
 * points, each drawn as a marker. Picking a language sets the resource locale and saves "en" or
 * "zh". It then finishes every activity through AppManager and relaunches MainActivity. The map's
 * lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.dorrivik.sbpt_user.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.DaibanActivity;
import com.dorrivik.sbpt_user.activity.home.DaimaiActivity;
import com.dorrivik.sbpt_user.activity.home.DaiquActivity;
import com.dorrivik.sbpt_user.activity.home.DaisongActivity;
import com.dorrivik.sbpt_user.activity.my.MineAct;
import com.dorrivik.sbpt_user.base.AppManager;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.home.DataListBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    MapView mMapView;
    private TextView mDaimaiTv;
    private TextView mDaiquTv;
    private TextView mDaisongTv;
    private TextView mDaibanTv;
    private ImageView mQiehuanImage;
    private ImageView mCityTv;
    AMap aMap;
    private Dialog dialog1;
    /**
     * Name of the SharedPreferences file, not a language value; setYuyan writes the chosen
     * language into it under the key "isEn".
     */
    private static final String SHAREDPREFERENCES_LANGUAGE = "zh";
    private TextView tv_shijia;
    private TextView tv_bingjia;
    Location location;
    /**
     * Boxed values set on each successful fix, then turned into strings for dirverPointList.
     */
    Double lat, lng;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mMapView = (MapView) view.findViewById(R.id.map);
        // The MapView gets onCreate with the saved state before getMap is called; onResume,
        // onPause and onDestroy later forward the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mDaimaiTv = mFindViewUtils.findViewById(R.id.daimai_tv);
        mDaiquTv = mFindViewUtils.findViewById(R.id.daiqu_tv);
        mDaisongTv = mFindViewUtils.findViewById(R.id.daisong_tv);
        mDaibanTv = mFindViewUtils.findViewById(R.id.daiban_tv);
        mQiehuanImage = mFindViewUtils.findViewById(R.id.qiehuan_iamge);
        mCityTv = mFindViewUtils.findViewById(R.id.city_tv);

        // Any client left from an earlier initView is destroyed before a new one is created, so
        // only one client stays attached to mLocationListener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The 2000 ms interval applies to the map's own my-location layer, which is separate from
        // mLocationClient and its one-shot option below.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(0);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // With once-location set, the client reports a single fix, so driver markers are fetched
        // once for each initView.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;
    //声明定位参数
    AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null or failed fix leaves lat, lng and the AppConfig values unchanged; among
            // failures, only error codes 12 and 13 show a toast and the rest pass silently.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    lat = amapLocation.getLatitude();
                    lng = amapLocation.getLongitude();
                    // Coordinates go out as string concatenations of the doubles, for example 30.5
                    // becomes "30.5". The request is sent before AppConfig is updated on the next
                    // lines.
                    dirverPointList(""+lat,""+lng);
                    AppConfig.Lat = "" + amapLocation.getLatitude();
                    AppConfig.Lng = "" + amapLocation.getLongitude();
                    AppConfig.City = amapLocation.getCity();
                    AppConfig.Area = amapLocation.getDistrict();
                    LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    // Moves the camera without animation to the fix at zoom level 15.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                } else {
                    //定位失败
                    if (amapLocation.getErrorCode() == 12 || amapLocation.getErrorCode() == 13) {
                        AppToast.showBottom("定位失败！");
                    }
                }
            }
        }
    };
    /**
     * Sends {"cmd":"dirverPointList","longitude":lon,"latitude":lat} as JSON. The keys come from a
     * HashMap, so their order in the string is not fixed. On success every entry becomes a marker,
     * and a null dataList adds none.
     */
    private void dirverPointList(String lat, String lon){
        Map<String,String> map = new HashMap<>();
        map.put("cmd","dirverPointList");
        map.put("longitude",lon);
        map.put("latitude",lat);
        String s = new Gson().toJson(map);
        PresenterHome presenterHome = new PresenterHome();
        presenterHome.dirverPointList(s, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                if (bean.dataList != null){
                    for (int i = 0; i < bean.dataList.size(); i++) {
                        addMark( bean.dataList.get(i));
                    }
                }
            }
        });
    }
    /**
     * The marker position comes from Double.parseDouble on the bean's lat and lon strings. A null
     * string throws NullPointerException, and a non-numeric one throws NumberFormatException.
     */
    private void addMark(DataListBean bean) {
        MarkerOptions markerOption = new MarkerOptions();
        // The icon bitmap is decoded from the resource again for every marker.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_mark)));
        markerOption.position(new LatLng(Double.parseDouble(bean.lat), Double
                .parseDouble(bean.lon)));
        aMap.addMarker(markerOption);
    }

    @Override
    protected void setData() {
        super.setData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mDaimaiTv.setOnClickListener(this);
        mDaiquTv.setOnClickListener(this);
        mDaisongTv.setOnClickListener(this);
        mDaibanTv.setOnClickListener(this);
        mQiehuanImage.setOnClickListener(this);
        mCityTv.setOnClickListener(this);
    }

    /**
     * Handles both the fragment's buttons and the dialog items, because showType registers this
     * fragment as their listener; tv_shijia switches to "en" and tv_bingjia to "zh", each after
     * closing the dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.daimai_tv:
                startActivity(new Intent(getActivity(), DaimaiActivity.class));
                break;
            case R.id.daiqu_tv:
                startActivity(new Intent(getActivity(), DaiquActivity.class));
                break;
            case R.id.daisong_tv:
                startActivity(new Intent(getActivity(), DaisongActivity.class));
                break;
            case R.id.daiban_tv:
                startActivity(new Intent(getActivity(), DaibanActivity.class));
                break;
            case R.id.qiehuan_iamge:
                showType();
                break;
            case R.id.city_tv:
                startActivity(new Intent(getActivity(), MineAct.class));
                break;
            case R.id.tv_shijia:
                dialog1.dismiss();
                shiftLanguage("en");
                break;
            case R.id.tv_bingjia:
                dialog1.dismiss();
                shiftLanguage("zh");
                break;
        }

    }

    private void showType() {
        // The dialog is created once and reused, but its content view is inflated again on every
        // call, so tv_shijia and tv_bingjia always point at the latest views.
        if (dialog1 == null) {
            dialog1 = new Dialog(getActivity(), R.style.dialog_bottom_style);
        }
        getActivity().getSharedPreferences(SHAREDPREFERENCES_LANGUAGE, Context.MODE_PRIVATE);
        View view1 = View.inflate(getActivity(), R.layout.qingjiatype, null);
        tv_shijia = view1.findViewById(R.id.tv_shijia);
        tv_bingjia = view1.findViewById(R.id.tv_bingjia);
        TextView tv_qita = view1.findViewById(R.id.tv_qita);
        // Hides the divider view in the dialog layout.
        view1.findViewById(R.id.line).setVisibility(View.GONE);
        tv_shijia.setOnClickListener(this);
        tv_bingjia.setOnClickListener(this);
        tv_qita.setOnClickListener(this);
        dialog1.setContentView(view1);
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dialog width is 65% of the screen width, cast down to int; a 1080 px wide screen gives
        // 702 px.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(getActivity()) * 0.65); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog1.show();
    }

    /**
     * Any tag other than "en" selects simplified Chinese. The steps run in order: update the
     * locale, save the choice, finish every activity through AppManager, and start MainActivity so
     * the new locale is applied.
     */
    public void shiftLanguage(String tag) {
        if (tag.equals("en")) {
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            config.locale = Locale.US;
            resources.updateConfiguration(config, dm);
            setYuyan("en");
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            config.locale = Locale.SIMPLIFIED_CHINESE;
            resources.updateConfiguration(config, dm);
            setYuyan("zh");
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(getActivity(), MainActivity.class));
        }

    }

    /**
     * Stores the language code string ("en" or "zh") under the key "isEn", not a boolean; apply
     * writes it to disk asynchronously.
     */
    protected void setYuyan(String isEn) {
        SharedPreferences.Editor edit = getActivity().getSharedPreferences(SHAREDPREFERENCES_LANGUAGE, Context.MODE_PRIVATE).edit();
        edit.putString("isEn", isEn);
        edit.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // The location client is destroyed after the map, and the null check covers a destroy that
        // happens before initView has created it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
