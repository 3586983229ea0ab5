/*
 * Splash screen that fades the welcome layout in, starts one low-power location fix, and after a
 * one-second delay sends the user on. initView, or a granted storage-permission result, calls
 * init. init starts the location client and posts a delayed message to mHandler, chosen by the
 * "isFirstIn" flag in the "first_pref" preferences. A first launch shows the policy dialog, whose
 * confirm button clears that flag and calls goHome; later launches go straight to goHome, which
 * picks the main or login screen from the stored uid. The location callback writes coordinates,
 * city and district into AppConfig's static fields, separately from this navigation path.
 */
package com.dorrivik.sbpt_user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.PolicyDialog;

public class WelcomeActivity extends BaseActivity {
    private AlphaAnimation animation;
    private RelativeLayout ll_welcome;

    /**
     * Delay before the routing message fires; init runs right after initView starts the 2000 ms
     * fade, so routing happens about halfway through the animation.
     */
    private static final long SPLASH_DELAY_MILLIS = 1000;

    // 是否首次启动
    private boolean isFirstIn = false;


    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    /**
     * Message codes for mHandler; GO_GUIDE leads to the policy dialog, not to goGuide.
     */
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private ImageView mImageView;
    private TextView mTextView;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * activity (the main thread), so handleMessage can show dialogs and start activities. Pending
     * messages are removed in onDestroy so neither branch runs on a destroyed activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:

                    showPolicy();
                    break;
            }
        }

    };

    /**
     * Builds the terms dialog from dialog_policy_layout and maps its four view ids to the listener
     * callbacks below; the dialog is shown before the listener is attached.
     */
    private void showPolicy() {

        PolicyDialog dialog = new PolicyDialog(this, R.layout.dialog_policy_layout, new int[]{R.id.tv_userRegister, R.id.tv_userPrivate, R.id.tv_cancel, R.id.tv_confirm}, true);
        dialog.show();
        dialog.setOnCustomItemClickListener(new PolicyDialog.OnCustomItemClickListener() {
            //用户注册协议
            @Override
            public void onShowRegisterAgreement() {
                // Both agreement links open the same YonghuXieyiActivity with no extras, leaving
                // this screen underneath.
                Intent intent = new Intent(getApplication(), YonghuXieyiActivity.class);
                startActivity(intent);
            }

            //隐私政策
            @Override
            public void onShowPrivateAgreement() {
                Intent intent = new Intent(getApplication(), YonghuXieyiActivity.class);
                startActivity(intent);
            }

            //不同意
            @Override
            public void onCancel() {
                // Declining closes the splash without writing the flag, so the dialog appears
                // again on the next launch.
                finish();
            }
            //同意
            @Override
            public void onConfirm() {
                // Persisting false here is what makes init post GO_HOME instead of GO_GUIDE on
                // later launches.
                getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE).edit().putBoolean("isFirstIn", false).apply();
                goHome();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void onDestroy() {
        // Clears the delayed GO_HOME/GO_GUIDE messages and stops the location client so no
        // callback reaches this activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true only when both storage permissions are already granted; otherwise it requests
     * both with request code 0 and returns false, and the outcome arrives in
     * onRequestPermissionsResult.
     */
    public boolean ApplyPermissionAlbum() {
        boolean isGranted = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                | ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

        ) {
            isGranted = false;
        }
        if (!isGranted) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 0
            );
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and only the first result is checked
        // (WRITE_EXTERNAL_STORAGE, listed first in the request). On grant it repeats the initView
        // setup with a 1000 ms fade and calls init again.
        if (requestCode == 0) {
            // 请求被中断时结果为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mImageView = (ImageView) mFindViewUtils.findViewById(R.id.image);
                ll_welcome = (RelativeLayout) findViewById(R.id.ll_welcome);
                animation = new AlphaAnimation(0.3f, 0.8f);
                animation.setDuration(1000);
                ll_welcome.startAnimation(animation);
                init();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mImageView = (ImageView) mFindViewUtils.findViewById(R.id.image);
        ll_welcome = (RelativeLayout) findViewById(R.id.ll_welcome);
        animation = new AlphaAnimation(0.3f, 0.8f);
        animation.setDuration(2000);
        ll_welcome.startAnimation(animation);
        init();
    }

    @Override
    protected void setData() {
        super.setData();

    }

    private void goGuide() {
        Intent intent = new Intent(WelcomeActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    private void goHome() {
        // A non-empty stored uid counts as logged in and opens MainActivity; otherwise
        // LoginActivity opens. Both branches finish this activity so Back does not return to the
        // splash.
        if (!PreferenceManager.getInstance().getUid().isEmpty()) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }
    }

    AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption = null;

    /**
     * Creates a new location client on each call and asks for a single Battery_Saving fix, then
     * schedules routing. The routing message is posted whether or not the fix has arrived.
     */
    private void init() {

        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化Option参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //获取字符串变量中的布尔变量值，第一个参数是key，第二个参数是默认值
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // The default of true means a preference that was never written counts as a first launch.
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        if (!isFirstIn) {
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        }
    }

    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Error code 0 is success and overwrites the AppConfig values as strings; a latitude
            // of 31.2 becomes "31.2". Codes 12 or 13 show a toast, and any other code is ignored
            // without feedback.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    AppConfig.Lat = location.getLatitude() + "";
                    AppConfig.Lng = location.getLongitude() + "";
                    AppConfig.City = location.getCity();
                    AppConfig.Area = location.getDistrict();
                } else if (location.getErrorCode() == 12 || location.getErrorCode() == 13) {
                    //定位失败
                    AppToast.showBottom("定位失败！");

                }
            }
        }
    };
}
