/*
 * Lets the user place a delivery order on one screen and then pay for it. Returns from the
 * address, category and rider pickers, the time and range wheels, and the fee fields each call
 * check(), which asks PresenterHome for a system quote once both address labels hold text. The
 * quote plus any extra fee becomes the total, unless manual mode is on, in which case the typed
 * amount is the total. xiaDan() validates the form and creates the order, and its order id feeds a
 * payment sheet. That sheet leads either to balance payment behind a pay-password check or to a
 * BeeCloud app payment, and both success paths post "order1", open OrderAct and
 * DaiSongWeijiedanActivity, and finish.
 */
package com.dorrivik.sbpt_user.activity.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import cn.beecloud.BCPay;
import cn.beecloud.BeeCloud;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.http.UrlConstant;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.OrderAct;
import com.dorrivik.sbpt_user.activity.dingdan.JiaGeMingXiActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.GuanzhuActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.home.SystemPriceBean;
import com.dorrivik.sbpt_user.bean.home.ValueBean;
import com.dorrivik.sbpt_user.bean.home.WightBean;
import com.dorrivik.sbpt_user.bean.my.AddressBean;
import com.dorrivik.sbpt_user.bean.order.DriverBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.reqbean.home.CreatOrderReq;
import com.dorrivik.sbpt_user.reqbean.home.SystemPriceReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.order.VerifyPayReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PayPalHelper;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.wheel.DateChooseWheelViewDialog1;
import com.dorrivik.sbpt_user.weight.wheel.DateChooseWheelViewDialog2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Description:
 * 代送
 */
public class DaisongActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Relative page path set by priceMingxi() after a pickup address returns; the price-detail
     * button refuses to open while it is null and prefixes it with UrlConstant.BASE.
     */
    private String contentUrl;
    /**
     * Fee parts and distance copied from the last successful quote and passed unchanged to
     * JiaGeMingXiActivity.
     */
    private String lcFee, sdFee, tqFee, distance;
    private Intent intent;
    private TextView mTypeTv, mAddressMaiTv, mAddressSongTv, mQishouTv, mMaiTimeTv, mSongTimeTv, mZhongliangTv;
    private TextView mTotalMoneyTv, mXiadanxuzhiTv, mJiazhiTv, mSysPriceTv, mXiaDanTv;
    private LinearLayout mMaiLl, mSongLl, mQishouLl, mSongTimeLl, mMaiTimeLl, mXitongLL, mRengongLL, mZhongliangLl;
    private LinearLayout mJiazhiLL;
    private EditText mNameEd, mShuliangEd, mPhoneEd, mBeizhuEd, mChajiaEd, mPhoneQuEd, mNameQuEd, mJineEd;
    private ImageView mXitongImage, mRengongImage;
    private CheckBox mCheckBox;
    private Switch mSwitch;
    /**
     * Sent as the invoice value in both the quote and the order request; nothing in this class
     * reassigns it.
     */
    private String fapiao = "0";
    /**
     * Text snapshots of the form, refreshed by check() and xiaDan() right before a request is
     * built, so they can lag the UI between calls.
     */
    private String totalMoney, zhongliang, jianshu, price, songtime, goumaitime, quna, songna, type, typeId, beizhu, guanzhuqishou,
            toastMsg, goodsNum, purchaseTime, deliveryTime, invoice;
    private String jine = "0.00";
    private Dialog dialog;
    private Dialog dialog2;
    private PresenterHome mPresenterHome;
    private EditText tv_content;
    private String uid;
    private ProgressDialog loadingDialog;
    private String payType;
    private String orderId;
    /**
     * Sent with the order; result code 3 (a chosen rider) sets it to "1" together with driveId,
     * and result code 4 resets it to "0" with an empty driveId.
     */
    private String orderType = "0";
    /**
     * Coordinates kept as strings built by concatenating doubles; getDistance() parses them back,
     * so both pairs must be set before it runs.
     */
    private String buyLat, buyLon, deliverLat, deliverLon;
    private String driveId = "";
    private String quName, quTell, shouname, shoutell, origin, destination;
    /**
     * Last read text of the extra-fee field, added to the quoted price whenever the total is
     * recomputed.
     */
    private String chajiaStr = "";
    private Dialog dialog1;
    private TextView tv_tips;
    /**
     * Agreement toggle that starts checked; tapping R.id.ll_song flips it, and xiaDan() refuses to
     * place an order while it is false.
     */
    private boolean isCheck = true;

    /**
     * Receives the BeeCloud payment result, builds a toast text and forwards it through mHandler
     * so the navigation and toasts run on the handler's thread.
     */
    BCCallback bcCallback = new BCCallback() {
        @Override
        public void done(BCResult bcResult) {
            final BCPayResult bcPayResult = (BCPayResult) bcResult;
            loadingDialog.dismiss();
            //根据你自己的需求处理支付结果
            String result = bcPayResult.getResult();
            Message message = mHandler.obtainMessage();
            // Defaults to 2, which mHandler treats as "not paid"; only a "SUCCESS" result switches
            // it to 1.
            message.what = 2;
            if (result.equals("SUCCESS")) {
                message.what = 1;
                //在支付成功的回调里更新UI
                toastMsg = "用户支付成功";
            } else if (result.equals("CANCEL")) {
                toastMsg = "用户取消支付";
            } else if (result.equals("FAIL")) {
                //在支付失败的回调里更新UI
                toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() + " # "
                        + bcPayResult.getErrMsg() + " # " + bcPayResult.getDetailInfo();
                // Replaces the generic failure text with a fixed message when the channel reports
                // PAY_FACTOR_NOT_SET and the detail starts with the given prefix.
                if (bcPayResult.getErrMsg().equals("PAY_FACTOR_NOT_SET") &&
                        bcPayResult.getDetailInfo().startsWith("支付宝参数")) {
                    toastMsg = "支付失败：由于支付宝政策原因，故不再提供支付宝支付的测试功能，给您带来的不便，敬请谅解";
                }
                Log.e("error", toastMsg);
            } else if (result.equals("UNKNOWN")) {
                toastMsg = "订单状态未知";
            } else {
                toastMsg = "invalid return";
            }
            // Sent for every outcome, so the toast appears even when the payment was cancelled or
            // failed.
            mHandler.sendMessage(message);
        }
    };
    private ImageView imageView;
    private LinearLayout mLL;
    private TextView mPtPrice;

    /**
     * Runs after bcCallback: shows toastMsg, and on what == 1 performs the same success navigation
     * as pay(), posting "order1", opening the order list at position 0 and the detail screen for
     * orderId, then finishing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (toastMsg != null) {
                AppToast.showBottom(toastMsg);
            }
            if (msg.what == 1) {
                AppToast.showCenterText(getString(R.string.zhifucg));
                mRxManager.post("order1", "cg");
                Intent intent = new Intent(DaisongActivity.this, OrderAct.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                // Reuses the shared intent field rather than a local, overwriting whatever a click
                // last stored there.
                DaisongActivity.this.intent = new Intent(DaisongActivity.this, DaiSongWeijiedanActivity.class);
                DaisongActivity.this.intent.putExtra("id", orderId);
                startActivity(DaisongActivity.this.intent);
                finish();
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daisong);
    }

    /**
     * Binds every view, reads the user id and creates the presenter, registers BeeCloud
     * credentials and the WX_APP channel, and builds the loading dialog and geocoder. Both of
     * these must exist before a click or an address result arrives, because onClick and
     * onActivityResult use them.
     */
    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));
        mTypeTv = mFindViewUtils.findViewById(R.id.type_tv);
        mMaiLl = mFindViewUtils.findViewById(R.id.mai_ll);
        mSongLl = mFindViewUtils.findViewById(R.id.song_ll);
        mAddressMaiTv = mFindViewUtils.findViewById(R.id.addressMai_tv);
        mAddressSongTv = mFindViewUtils.findViewById(R.id.addressSong_tv);
        mQishouLl = mFindViewUtils.findViewById(R.id.qishou_ll);
        mQishouTv = mFindViewUtils.findViewById(R.id.qishou_tv);
        mPtPrice = mFindViewUtils.findViewById(R.id.tvPtPrice);
        mXiaDanTv = mFindViewUtils.findViewById(R.id.xiadan_tv);
        mMaiTimeLl = mFindViewUtils.findViewById(R.id.maiTime_ll);
        mSongTimeLl = mFindViewUtils.findViewById(R.id.songTime_ll);
        mMaiTimeTv = mFindViewUtils.findViewById(R.id.maiTime_tv);
        mSongTimeTv = mFindViewUtils.findViewById(R.id.songTime_tv);
        mZhongliangLl = mFindViewUtils.findViewById(R.id.zhongliang_ll);
        mZhongliangTv = mFindViewUtils.findViewById(R.id.zhongliang_tv);
        mNameEd = mFindViewUtils.findViewById(R.id.name_ed);
        mPhoneEd = mFindViewUtils.findViewById(R.id.phone_ed);
        mBeizhuEd = mFindViewUtils.findViewById(R.id.beizhu_ed);
        mShuliangEd = mFindViewUtils.findViewById(R.id.jianshu_ed);
        mChajiaEd = mFindViewUtils.findViewById(R.id.chajia_ed);
        mJineEd = mFindViewUtils.findViewById(R.id.jine_ed);
        mXitongImage = mFindViewUtils.findViewById(R.id.xitong_iamge);
        mXitongLL = mFindViewUtils.findViewById(R.id.xitong_ll);
        mRengongImage = mFindViewUtils.findViewById(R.id.rengong_image);
        mRengongLL = mFindViewUtils.findViewById(R.id.rengong_ll);
        mTotalMoneyTv = mFindViewUtils.findViewById(R.id.totalMoney_tv);
        mTotalMoneyTv = mFindViewUtils.findViewById(R.id.totalMoney_tv);
        mCheckBox = mFindViewUtils.findViewById(R.id.checkbox);
        mXiadanxuzhiTv = mFindViewUtils.findViewById(R.id.xiadanxuzhi_tv);
        mSwitch = mFindViewUtils.findViewById(R.id.switch_sw);
        mNameQuEd = mFindViewUtils.findViewById(R.id.nameQu_ed);
        mPhoneQuEd = mFindViewUtils.findViewById(R.id.phoneQu_ed);
        mJiazhiLL = mFindViewUtils.findViewById(R.id.jiazhi_ll);
        mJiazhiTv = mFindViewUtils.findViewById(R.id.jiazhi_tv);
        imageView = mFindViewUtils.findViewById(R.id.image_song);
        mLL = mFindViewUtils.findViewById(R.id.ll_song);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        mSysPriceTv = mFindViewUtils.findViewById(R.id.sysPrice_tv);
        uid = PreferenceManager.getInstance().getUid();
        mPresenterHome = new PresenterHome();
        BeeCloud.setAppIdAndSecret(AppConfig.BEECLOUDAPPID, AppConfig.BEECLOUDAPPSECRET);
        // A non-null return is treated as an initialisation error and shown to the user, but the
        // screen keeps working.
        String wxInitResult = BCPay.initWechatPay(this, AppConfig.WXAPPID);
        if (null != wxInitResult) {
            AppToast.showBottom("微信初始化失败：" + wxInitResult);
        }
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        // Cancelable so the user can dismiss the spinner if a payment request never calls back.
        loadingDialog.setCancelable(true);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void setData() {
        super.setData();
        PayPalHelper.getInstance().startPayPalService(this);
        mRxManager.on("xiadan", new Action1<String>() {
            @Override
            public void call(String content) {
                if (!content.isEmpty()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.tvJgmx).setOnClickListener(this);
        mTypeTv.setOnClickListener(this);
        mMaiLl.setOnClickListener(this);
        mSongLl.setOnClickListener(this);
        mQishouLl.setOnClickListener(this);
        mMaiTimeLl.setOnClickListener(this);
        mSongTimeLl.setOnClickListener(this);
        mZhongliangLl.setOnClickListener(this);
        mXitongLL.setOnClickListener(this);
        mRengongLL.setOnClickListener(this);
        mXiaDanTv.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
        mXiadanxuzhiTv.setOnClickListener(this);
        mSwitch.setOnClickListener(this);
        mJiazhiLL.setOnClickListener(this);
        mLL.setOnClickListener(this);
        tv_tips.setOnClickListener(this);
        mChajiaEd.addTextChangedListener(new MoneyTextWatcher(mChajiaEd));
        mJineEd.addTextChangedListener(new MoneyTextWatcher(mJineEd));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvJgmx:
                // Null until priceMingxi() succeeds, which only happens after a pickup address has
                // been chosen.
                if (contentUrl == null) {
                    AppToast.showCenterText(getstring(R.string.hint_mx));
                    return;
                }
                intent = new Intent(getApplication(), JiaGeMingXiActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("contentUrl", UrlConstant.BASE + contentUrl);
                intent.putExtra("lcFee", lcFee);
                intent.putExtra("sdFee", sdFee);
                intent.putExtra("tqFee", tqFee);
                intent.putExtra("distance", distance);
                startActivity(intent);
                break;
            case R.id.tv_tips:
                TipDialog.INSTANCE.show(this, R.string.addfee);
                break;
            // All pickers share request code 101; onActivityResult tells them apart by the result
            // code each screen returns.
            case R.id.type_tv:
                intent = new Intent(getApplication(), FenleiActivity.class);
                intent.putExtra("type", "song");
                startActivityForResult(intent, 101);
                break;
            case R.id.mai_ll:
                intent = new Intent(getApplication(), AddAddressActivity.class);
                intent.putExtra("type", "song1");
                startActivityForResult(intent, 101);
                break;
            case R.id.song_ll:
                intent = new Intent(getApplication(), AddAddressActivity.class);
                intent.putExtra("type", "song2");
                startActivityForResult(intent, 101);
                break;
            case R.id.qishou_ll:
                intent = new Intent(getApplication(), GuanzhuActivity.class);
                intent.putExtra("type", "song");
                startActivityForResult(intent, 101);
                break;
            case R.id.maiTime_ll:
                xuanzeTime("1", getstring(R.string.fahuoshijian));
                break;
            case R.id.songTime_ll:
                xuanzeTime("2", getstring(R.string.songdashijian));
                break;
            case R.id.zhongliang_ll:
                // When the list is still empty the first tap only starts the download, and the
                // wheel opens on a later tap once getWeight() has filled the list.
                if (wightList.size() == 0) {
                    getWeight();
                } else {
                    show(getstring(R.string.zhongliang1), 1, wightList);
                }
                break;
            case R.id.xiadanxuzhi_tv:
                startActivity(new Intent(getApplication(), XiandanXuzhiActivity.class));
                break;
            case R.id.ll_song:
                // isCheck true shows gouxuan02 and false shows gouxuan01; xiaDan() reads the flag,
                // not the image.
                if (isCheck) {
                    isCheck = false;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan01));
                } else {
                    isCheck = true;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan02));
                }
                break;
            // System-price mode: locks and clears the manual amount, unlocks the extra fee and
            // requests a fresh quote so the total comes from the server.
            case R.id.xitong_ll:
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mJineEd.setEnabled(false);
                mChajiaEd.setEnabled(true);
                mJineEd.setText("");
                check();
                break;
            // Manual mode: clears the extra fee and zeroes the total until the user types an
            // amount, which the mJineEd watcher then copies into the total.
            case R.id.rengong_ll:
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mJineEd.setEnabled(true);
                mChajiaEd.setEnabled(false);
                mChajiaEd.setText("");
                mTotalMoneyTv.setText("0.00");
                break;
            case R.id.xiadan_tv:
                xiaDan();
                break;
            case R.id.jiazhi_ll:
                if (valueList.size() == 0) {
                    getValue();
                } else {
                    show("商品重量", 2, valueList);
                }
                break;
            //支付密码弹窗
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            // The password is hashed with Md5Util before it is sent, and an empty field is
            // rejected locally without a request.
            case R.id.dialog_btn_ok:
                final String passWord = tv_content.getText().toString();
                if (!passWord.isEmpty()) {
                    try {
                        verifyPayPassword(Md5Util.md5Encode(passWord));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                }
                break;
            // Confirm button of the payment sheet; payType starts as "yue" each time the sheet
            // opens and the radio group changes it.
            case R.id.cancle_tv:
                switch (payType) {
                    case "yue":
                        checkPwd();
                        break;
                    case "wx":
                        loadingDialog.show();
                        boolean isWeChatInstalled = BCPay.isWXAppInstalledAndSupported() &&
                                BCPay.isWXPaySupported();
                        if (isWeChatInstalled) {
                            BCPay.PayParams payParams = new BCPay.PayParams();
                            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
                            payParams.billTitle = "订单支付";//订单标题
                            // Converts the yuan total to integer cents with rounding so float
                            // error does not drop a cent: "0.29" gives 28.999999999999996, which
                            // rounds to 29.
                            payParams.billTotalFee = (int) Math.round(Double.parseDouble(totalMoney) * 100);
                            Map<String, String> map = new HashMap<>();
                            // Extra key-value data attached to the bill.
                            map.put("orderType", "0");
                            payParams.optional = map;
                            // Bill number is orderId followed by a random four-digit number from
                            // 1000 to 9999, since (random·9+1)·1000 lies in [1000, 10000) before
                            // truncation.
                            payParams.billNum = orderId + (int) ((Math.random() * 9 + 1) * 1000);
                            BCPay.getInstance(this).reqPaymentAsync(payParams, bcCallback);//调用支付，并注册支付结果回调函数
                        } else {
                            AppToast.showBottom("您尚未安装微信或者安装的微信版本不支持");
                            loadingDialog.dismiss();
                        }
                        break;
                    case "zfb":
                        loadingDialog.show();
                        BCPay.PayParams payParams = new BCPay.PayParams();
                        payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
                        payParams.billTitle = "订单支付";//订单标题
                        payParams.billTotalFee = (int) Math.round(Double.parseDouble(totalMoney) * 100);
                        Map<String, String> map = new HashMap<>();
                        map.put("orderType", "0");
                        payParams.optional = map;
                        payParams.billNum = orderId + (int) ((Math.random() * 9 + 1) * 1000);
                        BCPay.getInstance(this).reqPaymentAsync(payParams, bcCallback);//调用支付，并注册支付结果回调函数
                        break;
                }
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
        }
    }

    /**
     * Straight-line distance between pickup and drop-off as text, sent with every quote; empty
     * until getDistance() has both points.
     */
    private String Distance = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            switch (resultCode) {
                case 100:
                    if (data != null) {
                        typeId = data.getStringExtra("type");
                        mTypeTv.setText(data.getStringExtra("thrid"));
                    }
                    break;
                case 1:
                    if (data != null) {
                        // The label shows the detail and the address joined by "#  ", and xiaDan()
                        // later sends that label text as the buy address.
                        AddressBean.dizhi address = (AddressBean.dizhi) data.getSerializableExtra("address");
                        mAddressMaiTv.setText(address.getAdressdetils() + "#  " + address.getAddress());
                        buyLat = address.getLat() + "";
                        buyLon = address.getLon() + "";
                        quName = address.getConsignee();
                        quTell = address.getConsigneePhone();
                        origin = address.getAddress();
                        // Reverse-geocodes the pickup point within 200 m; onRegeocodeSearched
                        // stores the city and then tries the distance and quote again.
                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(address.getLat(), address.getLon()), 200,
                                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                        // Fetches the price-detail page path for this pickup address.
                        priceMingxi();
                    }
                    break;

                case 2:
                    if (data != null) {
                        AddressBean.dizhi address = (AddressBean.dizhi) data.getSerializableExtra("address");
                        mAddressSongTv.setText(address.getAdressdetils() + "#  " + address.getAddress());
                        deliverLat = address.getLat() + "";
                        deliverLon = address.getLon() + "";
                        shouname = address.getConsignee();
                        shoutell = address.getConsigneePhone();
                        destination = address.getAddress();
                        // Only computes a distance if the pickup address has already been set;
                        // otherwise the later pickup geocode result triggers it.
                        getDistance();
                    }
                    break;
                case 3:
                    if (data != null) {
                        DriverBean.Driver driver = (DriverBean.Driver) data.getSerializableExtra("name");
                        mQishouTv.setText(driver.getName());
                        driveId = driver.getId();
                        orderType = "1";
                    }
                    break;
                case 4:
                    if (data != null) {
                        mQishouTv.setText(data.getStringExtra("name"));
                        driveId = "";
                        orderType = "0";
                    }
                    break;

            }
        }
    }

    /**
     * Works only when both address results have arrived (origin and destination non-empty), so the
     * four coordinate strings can be parsed. It then stores the AMap straight-line distance and
     * requests a quote. It is called both after a drop-off result and after the pickup geocode.
     */
    private void getDistance() {
        if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(destination)) {
            Distance = "" + AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(buyLat), Double.parseDouble(buyLon)), new LatLng(Double.parseDouble(deliverLat), Double.parseDouble(deliverLon)));
            check();
        }
    }

    /**
     * 选择重量
     */
    private String weightType = "0-50";
    private String valueType = "0";

    /**
     * @param type 弹窗类型
     */
    private void show(String title, final int type, List<String> list) {
        DateChooseWheelViewDialog2 dialog2 = new DateChooseWheelViewDialog2(this,
                new DateChooseWheelViewDialog2.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, int pos) {
                        switch (type) {
                            case 1:
                                mZhongliangTv.setText(time);
                                weightType = time;
                                check();
                                break;
                            case 2:
                                mJiazhiTv.setText(time);
                                valueType = time;
                                check();
                                break;
                        }
                    }
                }, list);
        dialog2.setDateDialogTitle(title);
        dialog2.showDateChooseDialog();
    }

    /**
     * Last quoted price as server text, "0.00" before any quote; both the quote callback and
     * MoneyTextWatcher add the extra fee to it.
     */
    private String money = "0.00";

    /*选择支付方式*/
    private void showZhifuType() {
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = view.findViewById(R.id.rg);
        ImageView back = view.findViewById(R.id.cancel_iamge);
        TextView tv = view.findViewById(R.id.cancle_tv);
        TextView momey = view.findViewById(R.id.momey);
        momey.setText(AppConfig.RMB + totalMoney);
        back.setOnClickListener(this);
        tv.setOnClickListener(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        payType = "yue";
                        break;
                    case R.id.rb2:
                        payType = "wx";
                        break;
                    case R.id.rb3:
                        payType = "zfb";
                        break;
                }
            }
        });
        dialog1.setContentView(view);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ScreenSizeUtil.getScreenWidth(this);
        window.setAttributes(attr);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /*输入支付密码弹窗*/
    private void showType() {
        if (null == dialog) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView title = view.findViewById(R.id.dialog_title);
        tv_content = view.findViewById(R.id.dialog_content_tv);
        TextView cancelBtn = view.findViewById(R.id.dialog_btn_cancel);
        TextView okBtn = view.findViewById(R.id.dialog_btn_ok);
        cancelBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 选择时间
     *
     * @param type  时间类型
     * @param title 标题
     */
    private void xuanzeTime(String type, String title) {
        DateChooseWheelViewDialog1 dialog1 = new DateChooseWheelViewDialog1(this,
                new DateChooseWheelViewDialog1.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time) {
                        switch (type) {
                            case "1": {
                                // A new purchase time is always kept; if it does not precede the
                                // existing delivery time the delivery time is cleared instead, and
                                // no quote is requested in that case.
                                if (!mSongTimeTv.getText().toString().isEmpty()) {
                                    int n = DaimaiActivity.compare_date(time, mSongTimeTv.getText().toString());
                                    if (n == -1) {
                                        mMaiTimeTv.setText(time);
                                        check();
                                    } else {
                                        mMaiTimeTv.setText(time);
                                        mSongTimeTv.setText("");
                                    }
                                } else {
                                    mMaiTimeTv.setText(time);
                                    check();
                                }

                            }
                            break;
                            case "2": {
                                if (!mMaiTimeTv.getText().toString().isEmpty()) {
                                    // A delivery time that does not follow the purchase time is
                                    // rejected, with the label cleared and a message shown.
                                    int n = DaimaiActivity.compare_date(mMaiTimeTv.getText().toString(), time);
                                    if (n == -1) {
                                        mSongTimeTv.setText(time);
                                        check();
                                    } else {
                                        mSongTimeTv.setText("");
                                        AppToast.showCenterText(getString(R.string.goumaishijian5));
                                    }
                                } else {
                                    mSongTimeTv.setText(time);
                                    check();
                                }
                            }
                            break;
                        }

                    }
                });
        dialog1.setDateDialogTitle(title);
        dialog1.showDateChooseDialog();
    }

    /*获取报价*/
    private void getSystemPrice(String buyLat, String buyLon,
                                String deliverLat, String deliverLon,
                                String goodsNum, String price,
                                String goodsWeight, String purchaseTime,
                                String deliveryTime, String invoice,
                                String type, String priceCount) {

        showWaitDialog();
        SystemPriceReq req = new SystemPriceReq();
        req.setBuyLat(buyLat);
        req.setBuyLon(buyLon);
        req.setDeliverLat(deliverLat);
        req.setDeliverLon(deliverLon);
        req.setGoodsNum(goodsNum);
        req.setPrice(price);
        req.setGoodsWeight(goodsWeight);
        req.setPurchaseTime(purchaseTime);
        req.setDeliveryTime(deliveryTime);
        req.setInvoice(invoice);
        req.setType(type);
        req.setPriceCount(priceCount);
        req.setCity(city);
        req.setHelpType("1");
        req.distance = Distance;
        Gson gson = new Gson();
        String json = gson.toJson(req);
        Log.e("获取距离价格", json);
        mPresenterHome.getSystemPrice(json, new IViewSuccess<SystemPriceBean>() {
            @Override
            public void success(SystemPriceBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    money = bean.getMoney();
                    mPtPrice.setText(AppConfig.RMB + money);
                    mSysPriceTv.setText("$" + money);
                    chajiaStr = mChajiaEd.getText().toString();
                    if (!chajiaStr.equals("")) {
                        double m = Double.parseDouble(chajiaStr) + Double.parseDouble(money);
                        mTotalMoneyTv.setText(new BigDecimal(m).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    } else {
                        mTotalMoneyTv.setText(money + "");
                    }
                    lcFee = bean.getLcFee();
                    distance = bean.getDistance();
                    sdFee = bean.getSdFee();
                    tqFee = bean.getTqFee();
                } else {
                    // The two recognised notes reset both price labels to zero, which makes
                    // xiaDan() reject the order until a valid quote arrives; any other note is
                    // shown as is.
                    String s = bean.getResultNote();
                    switch (s) {
                        case "不在配送时间范围内":
                            mTotalMoneyTv.setText("0");
                            mSysPriceTv.setText("$0");
                            AppToast.showCenterText(getResources().getString(R.string.buzaishijian));
                            break;
                        case "不在配送距离范围内":
                            mTotalMoneyTv.setText("0");
                            mSysPriceTv.setText("$0");
                            AppToast.showCenterText(getResources().getString(R.string.buzaijuli));
                            break;
                        default:
                            AppToast.showCenterText(s);
                            break;
                    }
                }
            }
        });

    }

    /*创建订单*/
    private void creatOrder(String goodsType, String thirdType,
                            String address1, String latFrom,
                            String lonFrom, String address2,
                            String latTo, String lonTo,
                            String orderType, String driverId,
                            String consignee, String consigneePhone,
                            String pickerName, String pickerPhone,
                            String purchaseTime, String deliveryTime,
                            String goodsNum, String goodsValue,
                            String weight, String remarks,
                            String invoice, String errandFee,
                            String uid, String type) {
        showWaitDialog();
        CreatOrderReq req = new CreatOrderReq();
        req.setThirdType(thirdType);
        req.setBuyAddrss(address1);
        req.setBuyLat(latFrom);
        req.setBuyLon(lonFrom);
        req.setDeliverAddress(address2);
        req.setDeliverLat(latTo);
        req.setDeliverLon(lonTo);
        req.setConsignee(consignee);
        req.setConsigneePhone(consigneePhone);
        req.setDeliveryTime(deliveryTime);
        req.setDriverId(driverId);
        req.setGoodsNum(goodsNum);
        req.setGoodsType(goodsType);
        req.setInvoice(invoice);
        req.setOrderType(orderType);
        req.setGoodsValue(goodsValue);
        req.setGoodsWeight(weight);
        req.setPickerPhone(pickerPhone);
        req.setPurchaseTime(purchaseTime);
        req.setUid(uid);
        req.setType(type);
        req.setPickerName(pickerName);
        req.setRemarks(remarks);
        req.setErrandFee(errandFee);
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.creatOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    orderId = bean.getObjects();
                    showZhifuType();
                } else {
                    AppToast.showCenterText(getString(R.string.xiadanshibai));
                }

            }
        });


    }

    /**
     * 检查商品信息是否填写完成
     */
    private void check() {
        quna = mAddressMaiTv.getText().toString();
        songna = mAddressSongTv.getText().toString();
        goumaitime = mMaiTimeTv.getText().toString();
        songtime = mSongTimeTv.getText().toString();
        jianshu = mShuliangEd.getText().toString();
        zhongliang = mZhongliangTv.getText().toString();
        price = mJiazhiTv.getText().toString();
        jine = mJineEd.getText().toString();
        if (quna.isEmpty() || songna.isEmpty()) {
        } else {
            getSystemPrice(buyLat, buyLon,
                    deliverLat, deliverLon,
                    jianshu, valueType,
                    weightType, goumaitime,
                    songtime, fapiao,
                    "0", "");
        }
    }

    private void xiaDan() {

        type = mTypeTv.getText().toString();
        quna = mAddressMaiTv.getText().toString();
        songna = mAddressSongTv.getText().toString();
        guanzhuqishou = "1";
        goumaitime = mMaiTimeTv.getText().toString();
        songtime = mSongTimeTv.getText().toString();
        jianshu = mShuliangEd.getText().toString();
        zhongliang = mZhongliangTv.getText().toString();
        totalMoney = mTotalMoneyTv.getText().toString();
        // An empty remark becomes "" so the request never carries the stale value from an earlier
        // attempt.
        if (!mBeizhuEd.getText().toString().isEmpty()) {
            beizhu = mBeizhuEd.getText().toString();
        } else {
            beizhu = "";
        }

        if (quna.isEmpty()) {
            AppToast.showCenterText(getString(R.string.xuazedizhi));
            return;
        }
        if (songna.isEmpty()) {
            AppToast.showCenterText(getString(R.string.xuazedizhi));
            return;
        }
        if (!isCheck) {
            AppToast.showCenterText(getString(R.string.xuanzexiadanxuzhi));
            return;
        }

        // Catches the zero forms the total label can hold: "0.00" from manual mode, "0" from a
        // rejected quote, and "0.0" from printing a zero double.
        if (totalMoney == null || totalMoney.equals("0.00") || totalMoney.equals("0") || totalMoney.equals("0.0")) {
            AppToast.showCenterText(getString(R.string.quanbuqian));
            return;
        }

        creatOrder(typeId, type,
                quna, buyLat,
                buyLon, songna,
                deliverLat, deliverLon,
                orderType, driveId,
                shouname, shoutell,
                quName, quTell,
                goumaitime, songtime,
                jianshu, valueType,
                weightType, beizhu,
                fapiao, totalMoney,
                uid, "1");
    }

    private void priceMingxi() {
        // Posts a "priceMingxi" command with the pickup label text through the presenter's
        // checkPwd call and keeps contentUrl only when the result is "0".
        showWaitDialog();
        BaseReq req = new BaseReq();
        req.setCmd("priceMingxi");
        req.setBuyAddrss(mAddressMaiTv.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    contentUrl = bean.contentUrl;
                }

            }
        });
    }


    private void verifyPayPassword(String pwd) {
        // Sends the hashed password with the user id; only result "0" proceeds to balance payment,
        // and anything else shows a wrong-password message.
        VerifyPayReq req = new VerifyPayReq();
        req.setUid(uid);
        req.setPassword(pwd);
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.verifyPayPassword(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                if (bean.getResult().equals("0")) {
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }

            }
        });
    }

    private void pay() {
        // Closes the password dialog first, since it must already exist here, then pays orderId
        // with the shown total from the balance. The insufficient-balance note gets its own
        // message, and success navigates exactly as mHandler does.
        dialog.dismiss();
        showWaitDialog();
        YuEReq req = new YuEReq();
        req.setCmd("payOrder");
        req.setAmount(totalMoney);
        req.setUid(uid);
        req.setOrderNum(orderId);
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    mRxManager.post("order1", "cg");
                    Intent intent = new Intent(DaisongActivity.this, OrderAct.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    DaisongActivity.this.intent = new Intent(DaisongActivity.this, DaiSongWeijiedanActivity.class);
                    DaisongActivity.this.intent.putExtra("id", orderId);
                    startActivity(DaisongActivity.this.intent);
                    finish();
                } else if (bean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                    AppToast.showCenterText(getString(R.string.zhifushibai1));
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });
    }

    /**
     * Weight ranges as "min-max" strings; each successful getWeight() call appends to the list.
     */
    private List<String> wightList = new ArrayList<>();

    private void getWeight() {
        BaseReq req = new BaseReq();
        req.setCmd("wight");
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.getWight(json, new IViewSuccess<WightBean>() {
            @Override
            public void success(WightBean bean) {
                if (bean.getResult().equals("0")) {
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        WightBean.Wight wight = bean.getDataList().get(i);
                        wightList.add(wight.getMinweight() + "-" + wight.getMaxweight());
                    }
                }
            }
        });
    }

    /**
     * Value ranges as "min-max" strings built the same way by getValue().
     */
    private List<String> valueList = new ArrayList<>();

    private void getValue() {
        BaseReq req = new BaseReq();
        req.setCmd("goodsvalue");
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.getValue(json, new IViewSuccess<ValueBean>() {
            @Override
            public void success(ValueBean bean) {
                if (bean.getResult().equals("0")) {
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        ValueBean.Valueb value = bean.getDataList().get(i);
                        valueList.add(value.getMingprice() + "-" + value.getMaxgprice());
                    }
                }
            }
        });
    }

    /**
     * Keeps a money field at no more than `digits` decimals, no bare leading dot and no leading
     * zero before a digit, then recomputes the total after each edit.
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText editText;
        /**
         * Two decimal places unless setDigits changes it; setDigits returns the watcher so it can
         * be chained at construction.
         */
        private int digits = 2;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public MoneyTextWatcher setDigits(int d) {
            digits = d;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String temp = s.toString();
            // 删除“.”后面超过digits位后的数据
            if (temp.contains(".") && (temp.length() - 1 - temp.indexOf(".") > digits)) {
                s = temp.subSequence(0,
                        temp.indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
            // 如果"."在起始位置,则起始位置自动补0
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }
            // 如果起始位置为0,且第二位跟的不是".",则无法后续输入
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // In manual mode the typed amount is the total, and empty shows "0.00"; edits to the
            // extra-fee field fall through to the sum below.
            if (editText == mJineEd && mJineEd.isEnabled()) {
                String jineStr = s.toString();
                mTotalMoneyTv.setText(jineStr.equals("") ? "0.00" : jineStr);
                return;
            }
            // Same sum as the quote callback: extra fee plus money, rounded half-up to two places,
            // or money alone when the fee is empty.
            chajiaStr = mChajiaEd.getText().toString();
            if (!chajiaStr.equals("")) {
                double m = Double.parseDouble(chajiaStr) + Double.parseDouble(money);
                BigDecimal b = new BigDecimal(m);
                double ms = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mTotalMoneyTv.setText(ms + "");
            } else {
                mTotalMoneyTv.setText(money + "");
            }
        }
    }

    /**
     * Shown when the server reports no pay password; OK closes it and opens SetPayPwdActivity, and
     * Cancel only closes it.
     */
    private void showSetPwd() {
        if (null == dialog2) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView title = view.findViewById(R.id.dialog_title);
        TextView cancelBtn = view.findViewById(R.id.dialog_btn_cancel);
        TextView okBtn = view.findViewById(R.id.dialog_btn_ok);
        TextView content = view.findViewById(R.id.dialog_content_tv);
        content.setText(getResources().getString(R.string.shezhipwd1));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
        dialog2.show();
    }

    private void checkPwd() {
        // Asks whether the user has a pay password: type "0" leads to the set-password prompt and
        // "1" to password entry, while other types or a non-zero result do nothing.
        showWaitDialog();
        BaseReq req = new BaseReq();
        req.setCmd("isPayPassword");
        req.setUid(uid);
        Gson gson = new Gson();
        String json = gson.toJson(req);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    switch (bean.getType()) {
                        case "0":
                            showSetPwd();
                            break;
                        case "1":
                            showType();
                            break;
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(this);
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * City of the pickup point from reverse geocoding; it stays null until the first geocode
     * result and is sent with every quote.
     */
    private String city;

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        city = regeocodeAddress.getCity();
        getDistance();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Created and given this activity as listener in initView(); used for the pickup reverse
     * geocode in onActivityResult.
     */
    GeocodeSearch geocoderSearch;

}
