/*
 * Registration screen where the user enters a phone number, requests an SMS code, types a password
 * twice with an optional invite code, ticks the agreement box and submits. BaseActivity's hooks
 * initView, setData and setListener find the views, create the PresenterUser and attach the click
 * handlers. initView also starts a one-shot AMap location request, whose listener writes
 * coordinates and district into the static AppConfig; RegisterReq later sends AppConfig.Area as
 * the city. Both request callbacks close the wait dialog before acting on the BaseBean result,
 * where "0" means success.
 */
package com.dorrivik.sbpt_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.user.RegistReq;
import com.dorrivik.sbpt_user.reqbean.user.SendSmsCodeReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.CountDownButtonHelper;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.sinch.verification.CodeInterceptionException;
import com.sinch.verification.IncorrectCodeException;
import com.sinch.verification.InitiationResult;
import com.sinch.verification.InvalidInputException;
import com.sinch.verification.PhoneNumberUtils;
import com.sinch.verification.ServiceErrorException;
import com.sinch.verification.SinchVerification;
import com.sinch.verification.Verification;
import com.sinch.verification.VerificationListener;

/*
输入手机号
获取验证码
核对信息
 */
public class RegisterActivity extends BaseActivity {
    private TextView mSureTv, mHuoquTv, mXieyiTv;
    private ImageView imageView;
    private EditText mPhoneEd, mYanzhengmaEd, mNewPassEd, mMorePassEd, mYaoqingrenphoneEd;
    /**
     * Filled by register() and read again by RegisterReq and by listener.onVerified, so they keep
     * the last submitted form values rather than the live field contents.
     */
    private String phone, yanzhengma, newpass, morepass, yaoqingren, token;
    CountDownButtonHelper helper;
    /**
     * Agreement tick state, flipped by taps on the image or on the ll row; register() refuses to
     * send anything while it is false.
     */
    private boolean isCheck = false;
    private PresenterUser mPresenterUser;
    public static final String Sinch_key = "YOUR_SINCH_APPLICATION_KEY";//Sinch平台的key
    Verification verification;
    private CheckBox checkBox;
    //用户类型
    private RadioButton mRadioButton1, mRadioButton2;
    private RadioGroup mRadioGroup;
    private LinearLayout mLL;
    /**
     * Sent as RegistReq's user type: "0" for rb1, "1" for rb2, and "0" until the radio group
     * changes.
     */
    private String userType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.register));
        mPhoneEd = mFindViewUtils.findViewById(R.id.phone_ed);
        mYanzhengmaEd = mFindViewUtils.findViewById(R.id.yanzhengma_ed);
        mNewPassEd = mFindViewUtils.findViewById(R.id.newPass_ed);
        mMorePassEd = mFindViewUtils.findViewById(R.id.more_ed);
        mHuoquTv = mFindViewUtils.findViewById(R.id.huoqu_tv);
        mSureTv = mFindViewUtils.findViewById(R.id.sure_tv);
        mYaoqingrenphoneEd = mFindViewUtils.findViewById(R.id.yaoqingrenphone_ed);
        mXieyiTv = mFindViewUtils.findViewById(R.id.xieyi_tv);
        imageView = mFindViewUtils.findViewById(R.id.iamge);
        checkBox = mFindViewUtils.findViewById(R.id.checkbox);
        mRadioGroup = mFindViewUtils.findViewById(R.id.rg);
        mRadioButton1 = mFindViewUtils.findViewById(R.id.rb1);
        mRadioButton2 = mFindViewUtils.findViewById(R.id.rb2);
        mLL = mFindViewUtils.findViewById(R.id.ll);
        // The helper is built with the daojishi text and the arguments 60 and 1 for mHuoquTv. It
        // is started only after a code send succeeds, and its finish listener restores the label
        // and re-enables the button that the success path disabled.
        helper = new CountDownButtonHelper(mHuoquTv, getstring(R.string.daojishi), 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mHuoquTv.setText(getstring(R.string.huoquyanzhengma));
                mHuoquTv.setEnabled(true);
            }
        });
        // Read once here and passed unchanged into every RegistReq this screen builds.
        token = PreferenceManager.getInstance().getToken();

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为省电模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // The options must be set before startLocation. With setOnceLocation(true) the listener
        // gets a single result, so if that one fix fails, AppConfig.Area keeps whatever value it
        // held before.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void setData() {
        super.setData();
        // mPresenterUser stays null until this runs, and both getMsg and RegisterReq call it.
        mPresenterUser = new PresenterUser();
    }

    @Override
    protected void setListener() {
        super.setListener();
        //点击事件
        mSureTv.setOnClickListener(this);
        mHuoquTv.setOnClickListener(this);
        imageView.setOnClickListener(this);
        mXieyiTv.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        imageView.setOnClickListener(this);
        mLL.setOnClickListener(this);

        //用户类型变化
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than rb1 and rb2 leave userType unchanged.
                switch (checkedId) {
                    case R.id.rb1:
                        userType = "0";
                        Log.i("aaa", userType);
                        break;
                    case R.id.rb2:
                        userType = "1";
                        Log.i("aaa", userType);
                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.huoqu_tv:
                sendSmsCode();
                break;
            case R.id.sure_tv:
                register();
                break;
            case R.id.iamge:
                // The iamge and ll cases toggle identically: each tap flips isCheck and swaps the
                // image between gouxuan01 (unticked) and gouxuan02 (ticked).
                if (isCheck) {
                    isCheck = false;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan01));
                } else {
                    isCheck = true;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan02));
                }
                break;
            case R.id.ll:
                if (isCheck) {
                    isCheck = false;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan01));
                } else {
                    isCheck = true;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan02));
                }
                break;
            case R.id.xieyi_tv:
                Intent intent = new Intent(RegisterActivity.this.getApplication(), YonghuXieyiActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void sendSmsCode() {
        String sPnone = mPhoneEd.getText().toString();
        // Only emptiness is checked, so a number of spaces or a malformed number still goes to the
        // server.
        if (sPnone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
        } else {
            getMsg(sPnone);//服务器发送验证码
        }
    }

    //注册
    private void register() {
        // Checks run in a fixed order: agreement, phone, code, password, confirmation, then
        // equality. The first failure shows its toast and nothing is sent; for example, "abc" and
        // "abd" as the two passwords stop at the mimabuyizhi toast.
        if (isCheck) {
            phone = mPhoneEd.getText().toString();
            yanzhengma = mYanzhengmaEd.getText().toString();
            newpass = mNewPassEd.getText().toString();
            morepass = mMorePassEd.getText().toString();
            yaoqingren = mYaoqingrenphoneEd.getText().toString();
            if (phone.isEmpty()) {
                AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
            } else if (yanzhengma.isEmpty()) {
                AppToast.showCenterText(getResources().getString(R.string.yanzhengmabuweikong));
            } else if (newpass.isEmpty()) {
                AppToast.showCenterText(getResources().getString(R.string.mimabunnegweikong));
            } else if (morepass.isEmpty()) {
                AppToast.showCenterText(getResources().getString(R.string.mimabunnegweikong));
            } else if (!newpass.equals(morepass)) {
                AppToast.showCenterText(getResources().getString(R.string.mimabuyizhi));
            } else {
                if (isCheck) {
                    try {
                        // Only md5Encode(newpass) is passed on, never the typed password. Any
                        // exception is printed and swallowed, so the user sees no message.
                        RegisterReq(phone, Md5Util.md5Encode(newpass), yanzhengma, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.showCenterText(getResources().getString(R.string.yueweixuanze));
                }
            }

        } else {
            AppToast.showCenterText(getResources().getString(R.string.yueweixuanze));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps its finish callback from touching views after
        // destruction. The location client is stopped, destroyed and nulled so a repeated call
        // skips it.
        if (helper != null) {
            helper.cancle();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Builds a RegistReq, serializes it with Gson and sends it through the presenter. The city is
     * whatever AppConfig.Area holds at this moment, which may predate this screen's own location
     * fix if that fix has not arrived.
     */
    private void RegisterReq(String phone, String password, String yanzhengma, String token) {
        showWaitDialog();
        RegistReq registReq = new RegistReq();
        registReq.setPhone(phone);
        registReq.setPassword(password);
        registReq.setSmsCode(yanzhengma);
        registReq.setToken(token);
        registReq.setCity(AppConfig.Area);
        registReq.setUserType(userType);
        // yaoqingren is assigned only in register(), so this method relies on register() having
        // run first.
        if (!yaoqingren.isEmpty()) {
            registReq.setUserInviteCode(yaoqingren);
        } else {
            registReq.setUserInviteCode("");
        }
        String json = new Gson().toJson(registReq);
        mPresenterUser.register(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // On "0" the screen toasts and finishes. Otherwise the server's result note is
                // compared with fixed texts that map to localized strings, and any unmatched note
                // is shown as is.
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zucecg));
                    finish();
                } else {
                    if (baseBean.getResultNote().equals("验证码已过期，请重新获取")) {
                        AppToast.showCenterText(getResources().getString(R.string.guoqi));
                    } else if (baseBean.getResultNote().equals("验证码已过期，请重新获取")) {
                        AppToast.showCenterText(getResources().getString(R.string.guoqi));
                    } else if (baseBean.getResultNote().equals("该手机号已注册")) {
                        AppToast.showCenterText(getResources().getString(R.string.toast63));
                    } else {
                        AppToast.showCenterText(baseBean.getResultNote());
                    }

                }

            }
        });

    }

    //Sinch平台获取验证码
    private void iniSms(String phone) {
        // The number is formatted to E.164 using the device's default country ISO, and a Sinch SMS
        // verification is created with Sinch_key and listener. initiate() starts it, and every
        // outcome comes back through listener.
        verification = SinchVerification.createSmsVerification(SinchVerification.config()
                        .applicationKey(Sinch_key).context(getApplication()).build(),
                PhoneNumberUtils.formatNumberToE164(phone, PhoneNumberUtils.getDefaultCountryIso(this)), listener);
        verification.initiate();
    }

    //服务器发送验证码
    private void getMsg(String phone) {
        showWaitDialog();
        SendSmsCodeReq sendSmsCodeReq = new SendSmsCodeReq();
        sendSmsCodeReq.setPhone(phone);
        // The sign is Md5Util.encode of the phone concatenated with AppConfig.SIGN, so it differs
        // for each number.
        sendSmsCodeReq.setSign(Md5Util.encode(phone + AppConfig.SIGN));
        String json = new Gson().toJson(sendSmsCodeReq);
        mPresenterUser.sendSmsCode(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Only a "0" result starts the countdown and disables the button. A failure leaves
                // the button enabled so the user can retry at once.
                if (baseBean.getResult().equals("0")) {
                    helper.start();
                    mHuoquTv.setEnabled(false);
                    AppToast.showCenterText(getString(R.string.fasongyanzhengma));
                } else {
                    AppToast.showCenterText(getString(R.string.fasongyanzhengma1));
                }

            }
        });
    }


    //获取验证码
     VerificationListener listener = new VerificationListener() {
        // Mirrors getMsg's success path: toast, start the countdown and disable the button.
        @Override
        public void onInitiated(InitiationResult initiationResult) {
            AppToast.showCenterText(getString(R.string.fasongyanzhengma));
            helper.start();
            mHuoquTv.setEnabled(false);
        }

        @Override
        public void onInitiationFailed(Exception e) {
            if (e instanceof InvalidInputException) {
                // Incorrect number provided.
                AppToast.showCenterText("Incorrect number provided");
            } else if (e instanceof ServiceErrorException) {
                AppToast.showCenterText("Sinch service error");
                // Sinch service error.
            } else {
                AppToast.showCenterText("UnknownHostException in case of network error");
                // Other system error, such as UnknownHostException in case of network error.
            }
        }

        // Sends whatever phone, newpass, yanzhengma and token register() last stored, so those
        // fields must already be filled.
        @Override
        public void onVerified() {
            try {
                RegisterReq(phone, Md5Util.md5Encode(newpass), yanzhengma, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVerificationFailed(Exception e) {
            // CodeInterceptionException shows no toast and leaves the user to type the code by
            // hand. Each other exception type gets its own English toast.
            if (e instanceof InvalidInputException) {
                // Incorrect number or code provided.
                AppToast.showCenterText("Incorrect number or code provided");
            } else if (e instanceof CodeInterceptionException) {
                // Intercepting the verification code automatically failed, input the code manually instead.
            } else if (e instanceof IncorrectCodeException) {
                // The verification code provided was incorrect.
                AppToast.showCenterText("The verification code provided was incorrect");
            } else if (e instanceof ServiceErrorException) {
                // Sinch service error.
                AppToast.showCenterText("Sinch service error");
            } else {
                // Other system error, such as UnknownHostException in case of network error.
                AppToast.showCenterText("UnknownHostException in case of network error");
            }
        }

        // Fallback is ignored, so nothing changes on screen when it fires.
        @Override
        public void onVerificationFallback() {
        }
    };

    /**
     * Declared here but assigned in initView; the null default lets onDestroy skip cleanup when
     * the client was never built.
     */
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption mLocationOption = null;
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 writes latitude and longitude as strings, plus city and district,
                // into AppConfig. Among the other codes, only 12 and 13 raise a toast, and a null
                // location is ignored.
                if (amapLocation.getErrorCode() == 0) {
                    AppConfig.Lat = amapLocation.getLatitude() + "";
                    AppConfig.Lng = amapLocation.getLongitude() + "";
                    AppConfig.City = amapLocation.getCity();
                    AppConfig.Area = amapLocation.getDistrict();
                } else {
                    if (amapLocation.getErrorCode() == 12 || amapLocation.getErrorCode() == 13) {
                        AppToast.showBottom("定位失败！");
                    }
                }
            }
        }
    };


}
