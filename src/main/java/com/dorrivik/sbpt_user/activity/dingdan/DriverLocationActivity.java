/*
 * Shows one rider's position on an AMap view. The map view's lifecycle is forwarded from onCreate,
 * onResume, onPause and onDestroy. initView reads the "userId" extra and setData sends a
 * "lookDriverpoint" request; its success handler centres the camera on the returned coordinates
 * and drops a marker there.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;

import java.util.HashMap;
import java.util.Map;

public class DriverLocationActivity extends BaseActivity {
    MapView mMapView;
    AMap aMap;
    private PresenterOrder mPresenterOrder;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mMapView.getMap();
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, "骑手位置");
        mPresenterOrder = new PresenterOrder();
        // userId comes from the launching intent's "userId" extra and is sent as "uid" in the
        // request.
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void setData() {
        super.setData();
        getBidder();
    }


    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    //骑手位置
    private void getBidder() {
        // The request is a JSON object of two string pairs, e.g.
        // {"cmd":"lookDriverpoint","uid":"42"}, sent through PresenterOrder.cancleOrder with a
        // BaseBean callback.
        Map<String,String> map=new HashMap<>();
        map.put("cmd","lookDriverpoint");
        map.put("uid",userId);
        String json=new Gson().toJson(map);
        mPresenterOrder.cancleOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean response) {
                // Nothing is drawn unless both lat and lon are present. They arrive as strings and
                // are parsed to doubles, then the camera jumps without animation to zoom level 15.
                if (response.lat!=null&&response.lon!=null){
                    LatLng latLng=new LatLng(Double.parseDouble(response.lat),Double.parseDouble(response.lon));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
                    addMark(response.lat,response.lon);
                }
            }
        });
    }

//添加标点

    private void addMark(String lat,String lng){
        // Each call adds another marker with the ic_mark bitmap; earlier markers stay on the map.
        MarkerOptions markOption3 = new MarkerOptions();
        markOption3.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mark)))
                .position(new LatLng(Double.parseDouble(lat),Double.parseDouble(lng)));
        aMap.addMarker(markOption3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView receives resume, pause and destroy from this activity so it can manage its
        // rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }
}
