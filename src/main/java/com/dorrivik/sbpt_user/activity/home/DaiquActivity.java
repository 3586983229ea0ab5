/*
 * Runs an errand order form in which the user picks a goods category, pickup and delivery
 * addresses, an optional rider, times, a weight range, a value range and an invoice toggle, then
 * either adds an extra fee to a server-computed price or types a manual amount. Most form changes
 * go through check(), which posts a price request once both addresses are set and writes the
 * returned price and fee breakdown into shared fields and labels. Tapping submit checks the form,
 * creates the order, stores its id and opens a payment sheet. The balance path checks that a pay
 * password exists, verifies its MD5 and then charges the balance. The WX_APP and ALI_APP paths go
 * through BCPay, whose callback hands the result to a Handler. All paths share the totalMoney,
 * orderId and coordinate string fields, which must be filled in that order.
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
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.http.UrlConstant;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.OrderAct;
import com.dorrivik.sbpt_user.activity.dingdan.JiaGeMingXiActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuWeijiedanlActivity;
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
 * Also serves as the AMap geocoder listener, so that a reverse-geocoded pickup city can be
 * attached to price requests.
 */
public class DaiquActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    private TextView mTypeTv;
    private LinearLayout mMaiLl;
    private LinearLayout mSongLl;
    private TextView mPtPrice;
    private TextView mAddressMaiTv;
    private TextView mAddressSongTv;
    private LinearLayout mQishouLl;
    private TextView mQishouTv;
    private TextView mXiaDanTv;
    private LinearLayout mMaiTimeLl;
    private LinearLayout mSongTimeLl;
    private TextView mMaiTimeTv;
    private TextView mSongTimeTv;
    private LinearLayout mZhongliangLl;
    private TextView mZhongliangTv;
    private EditText mNameEd;
    private EditText mPhoneEd;
    private EditText mBeizhuEd;
    private EditText mShuliangEd;
    private EditText mChajiaEd;
    private EditText mJineEd;
    private ImageView mXitongImage;
    private LinearLayout mXitongLL;
    private ImageView mRengongImage;
    private LinearLayout mRengongLL;
    private TextView mTotalMoneyTv;
    private CheckBox mCheckBox;
    private TextView mXiadanxuzhiTv;
    private Switch mSwitch;
    /**
     * Only fapiao gets an initial value ("0", the value the invoice switch sends when checked).
     * The others stay null until check() or xiaDan() fills them from the views.
     */
    private String type, guanzhuqishou, goumaitime, songtime, jianshu, zhongliang, uid,
            beizhu, fapiao = "0";
    private String quna;
    private String quName;
    private String quTell;
    private String songna;
    private String shouname;
    private String shoutell;
    private ProgressDialog loadingDialog;
    private Intent intent;
    private String goodsNum;
    private String purchaseTime;
    private String deliveryTime;
    private String invoice;

    private String totalMoney;
    private String orderId;
    /**
     * Last price returned by the server, kept as text. Until the first successful price response
     * it is "0.00", so the extra-fee watcher and the breakdown screen work from zero.
     */
    String money = "0.00";
    /**
     * Sent as goodsWeight until the user picks a range from wightList. After that it holds the
     * picked "min-max" string.
     */
    private String weightType = "0-50";
    /**
     * Sent as the value range until a value is picked. After that it holds a "min-max" string from
     * valueList.
     */
    private String valueType = "0";
    private TextView mSysPriceTv;
    EditText tv_content;
    private Dialog mDialog2;
    private String origin;
    private String destination;
    private String buyLat;
    private String buyLon;
    private String deliverLat;
    GeocodeSearch geocoderSearch;
    private String deliverLon;
    private String typeId;
    /**
     * "1" when a specific rider was picked (result code 3), and "0" otherwise. It travels with
     * driveId into the order request.
     */
    private String orderType = "0";
    private String driveId = "";
    private LinearLayout mJiazhiLL;
    private TextView mJiazhiTv;
    private String price;
    private EditText mNameQuEd;
    private EditText mPhoneQuEd;
    private ImageView imageView;
    /**
     * Tracks the order-notice checkbox drawn by imageView. It starts accepted, and xiaDan()
     * refuses to submit while it is false.
     */
    private boolean isCheck = true;
    /**
     * Filled only by the reverse geocode of the pickup point. It stays null, or keeps the previous
     * city, if the geocoder returns no address.
     */
    private String city;
    private LinearLayout mLL;
    private TextView tv_tips;
    /**
     * Surcharge parts from the last successful price response. They are passed as extras to the
     * price breakdown screen.
     */
    String sdFee,tqFee;
    //显示加价明细
    private String contentUrl;
    String lcFee;
    String distance;
    /**
     * Never filled or read in this activity.
     */
    private static final List<String> options1Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiqu);

    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daiqu));
        mTypeTv = mFindViewUtils.findViewById(R.id.type_tv);
        mMaiLl = mFindViewUtils.findViewById(R.id.mai_ll);
        mSongLl = mFindViewUtils.findViewById(R.id.song_ll);
        mPtPrice = mFindViewUtils.findViewById(R.id.tvPtPrice);
        mAddressMaiTv = mFindViewUtils.findViewById(R.id.addressMai_tv);
        mAddressSongTv = mFindViewUtils.findViewById(R.id.addressSong_tv);
        mQishouLl = mFindViewUtils.findViewById(R.id.qishou_ll);
        mQishouTv = mFindViewUtils.findViewById(R.id.qishou_tv);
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
        mCheckBox = mFindViewUtils.findViewById(R.id.checkbox);
        mXiadanxuzhiTv = mFindViewUtils.findViewById(R.id.xiadanxuzhi_tv);
        mSwitch = mFindViewUtils.findViewById(R.id.switch_sw);
        mNameQuEd = mFindViewUtils.findViewById(R.id.nameQu_ed);
        mPhoneQuEd = mFindViewUtils.findViewById(R.id.phoneQu_ed);
        mJiazhiLL = mFindViewUtils.findViewById(R.id.jiazhi_ll);
        mJiazhiTv = mFindViewUtils.findViewById(R.id.jiazhi_tv);
        imageView = mFindViewUtils.findViewById(R.id.image_qu);
        tv_tips = findViewById(R.id.tv_tips);
        mLL = mFindViewUtils.findViewById(R.id.qu_ll);
        mSysPriceTv = mFindViewUtils.findViewById(R.id.sysPrice_tv);
        // The user id is read once and reused for order creation, password checks and balance
        // payment.
        uid = PreferenceManager.getInstance().getUid();
        mPresenterHome = new PresenterHome();
        BeeCloud.setAppIdAndSecret(AppConfig.BEECLOUDAPPID, AppConfig.BEECLOUDAPPSECRET);
        // initWechatPay returns null when setup succeeds. Any other return value is treated as an
        // error text and shown to the user.
        String wxResult = BCPay.initWechatPay(this, AppConfig.WXAPPID);
        if (wxResult != null) AppToast.showBottom("微信初始化失败：" + wxResult);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        // The spinner is cancelable, so a user stuck waiting for a payment app can dismiss it by
        // hand.
        loadingDialog.setCancelable(true);
        // Only reverse geocoding is issued, from the pickup address result. Its answer arrives in
        // onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void setData() {
        super.setData();
        getValue();
        getWeight();
        PayPalHelper.getInstance().startPayPalService(this);
        // Any non-empty "xiadan" event posted through mRxManager closes this form. An empty
        // payload is ignored.
        mRxManager.on("xiadan", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
                    finish();
                }
            }
        });

    }

    /**
     * Created in initView and used for every server call in this activity.
     */
    private PresenterHome mPresenterHome;
    /**
     * Holds the last extra-fee text read by the price callback or the money watcher.
     */
    private String str = "";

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
    public void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_tips:
                TipDialog.INSTANCE.show(this, R.string.addfee);
                break;
            case R.id.tvJgmx:
                // contentUrl is set only after a pickup address has been chosen and priceMingxi()
                // has answered.
                if (contentUrl==null){
                    AppToast.showCenterText(getstring(R.string.hint_mx));
                    return;
                }
                // The extras come from the last successful getSystemPrice response. If no price
                // has come back yet, money is "0.00" and the fee parts are null.
                intent = new Intent(getApplication(), JiaGeMingXiActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("contentUrl",  UrlConstant.BASE + contentUrl);
                intent.putExtra("lcFee",  lcFee);
                intent.putExtra("sdFee",  sdFee);
                intent.putExtra("tqFee",  tqFee);
                intent.putExtra("distance",  distance);
                startActivity(intent);
                break;
            // All pickers share request code 101. onActivityResult tells them apart by result
            // code: 100 for category, 1 for pickup, 2 for delivery, 3 for a picked rider and 4 for
            // a cleared rider.
            case R.id.type_tv:
                intent = new Intent(getApplication(), FenleiActivity.class);
                intent.putExtra("type", "qu");
                startActivityForResult(intent, 101);
                break;
            case R.id.qu_ll:
                // Flips the acceptance flag. gouxuan01 is drawn when it becomes false and
                // gouxuan02 when it becomes true.
                if (isCheck) {
                    isCheck = false;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan01));
                } else {
                    isCheck = true;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan02));
                }
                break;
            case R.id.mai_ll:
                // "qu1" and "qu2" tell the address screen which side is being picked. The chosen
                // address comes back as a Serializable extra.
                intent = new Intent(getApplication(), AddAddressActivity.class);
                intent.putExtra("type", "qu1");
                startActivityForResult(intent, 101);
                break;
            case R.id.song_ll:
                intent = new Intent(getApplication(), AddAddressActivity.class);
                intent.putExtra("type", "qu2");
                startActivityForResult(intent, 101);
                break;
            case R.id.qishou_ll:
                intent = new Intent(getApplication(), GuanzhuActivity.class);
                intent.putExtra("type", "qu");
                startActivityForResult(intent, 101);
                break;
            case R.id.maiTime_ll:
                // Index "1" edits the pickup time and "2" edits the delivery time. xuanzeTime uses
                // it to decide which ordering check applies.
                xuanzeTime("1", getstring(R.string.quhuoshijian));
                break;
            case R.id.songTime_ll:
                xuanzeTime("2", getstring(R.string.songdashijian));
                break;
            case R.id.zhongliang_ll:
                // If the list has not loaded yet, this tap only fetches it again. The user has to
                // tap once more after the response fills the list.
                if (wightList.size() == 0) {
                    getWeight();
                    return;
                }
                show(getstring(R.string.zhongliang1), 1, wightList);
                break;
            case R.id.jiazhi_ll:
                if (valueList.size() == 0) {
                    getValue();
                    return;
                }
                show("商品重量", 2, valueList);
                break;
            case R.id.xitong_ll:
                // Switches to system pricing. The manual field is disabled before it is cleared,
                // so its watcher skips the manual branch and recomputes total as extra fee plus
                // money. check() then asks for a fresh price.
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mJineEd.setEnabled(false);
                mChajiaEd.setEnabled(true);
                mJineEd.setText("");
                check();
                break;
            case R.id.rengong_ll:
                // Switches to manual pricing. Clearing the extra fee fires its watcher, which sets
                // the total back to money, so the total must be set to "0.00" after that.
                // Otherwise the system price would stay as the payable amount until the user types
                // one.
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mJineEd.setEnabled(true);
                mChajiaEd.setEnabled(false);
                mChajiaEd.setText("");
                mTotalMoneyTv.setText("0.00");
                break;
            case R.id.switch_sw:
                // A checked switch sends invoice "0" and an unchecked one sends "1". Either way
                // the price is requested again, because the invoice changes it.
                if (mSwitch.isChecked()) {
                    fapiao = "0";
                    check();
                } else {
                    fapiao = "1";
                    check();
                }
                break;
            case R.id.xiadan_tv:
                xiaDan();
                break;
            case R.id.xiadanxuzhi_tv:
                startActivity(new Intent(getApplication(), XiandanXuzhiActivity.class));
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.dialog_btn_ok:
                // The field is read from tv_content, which showType() rebinds to the freshly
                // inflated password field each time the dialog opens.
                String content = tv_content.getText().toString();
                if (!content.isEmpty()) {
                    try {
                        // Only the MD5 of the typed password is sent. An exception while hashing
                        // is logged and nothing is sent.
                        verifyPayPassword(Md5Util.md5Encode(content));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                }
                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            // This is the confirm action of the payment sheet. It branches on payType, which
            // showZhifuType() resets to "yue" each time the sheet opens.
            case R.id.cancle_tv:
                switch (payType){
                    case "yue":
                        checkPwd();
                        break;
                    case "wx":
                        loadingDialog.show();
                        // The WeChat channel is tried only when the app is installed and supports
                        // payment. Otherwise the spinner is dropped and a toast explains why.
                        if (BCPay.isWXAppInstalledAndSupported() &&
                                BCPay.isWXPaySupported()) {
                            BCPay.PayParams payParamsTest = new BCPay.PayParams();
                            payParamsTest.channelType = BCReqParams.BCChannelTypes.WX_APP;
                            payParamsTest.billTitle = "订单支付";
                            // The fee is sent in cents, and rounding absorbs floating-point error.
                            // For example, "12.35" × 100 gives 1234.9999999999998, and Math.round
                            // turns it into 1235 where a plain cast would give 1234.
                            payParamsTest.billTotalFee = (int) Math.round(Double.parseDouble(totalMoney) * 100);
                            Map<String, String> hehe = new HashMap<>();
                            // Extra metadata passed to the payment service with the bill. The
                            // value "0" is fixed for this screen.
                            hehe.put("orderType", "0");
                            payParamsTest.optional = hehe;
                            // (9·r + 1)·1000 with r in [0,1) yields an int from 1000 to 9999,
                            // appended as digits to the order id. For example, id "A7" with 5321
                            // becomes "A75321", so repeated attempts for one order send different
                            // bill numbers.
                            payParamsTest.billNum = orderId + (int) ((9 * Math.random() + 1) * 1000);
                            BCPay.getInstance(DaiquActivity.this).reqPaymentAsync(payParamsTest, bcCallback);
                        }else {
                            AppToast.showBottom("您尚未安装微信或者安装的微信版本不支持");
                            loadingDialog.dismiss();
                        }
                        break;
                    case "zfb":
                        loadingDialog.show();
                        BCPay.PayParams payParamsTest = new BCPay.PayParams();
                        payParamsTest.channelType = BCReqParams.BCChannelTypes.ALI_APP;
                        payParamsTest.billTitle = "订单支付";
                        // The Alipay path uses the same cents conversion and bill number scheme as
                        // the WeChat path, but skips the app-installed check.
                        payParamsTest.billTotalFee = (int) Math.round(Double.parseDouble(totalMoney) * 100);
                        Map<String, String> hehe = new HashMap<>();
                        hehe.put("orderType", "0");
                        payParamsTest.optional = hehe;
                        payParamsTest.billNum = orderId + (int) ((9 * Math.random() + 1) * 1000);
                        BCPay.getInstance(DaiquActivity.this).reqPaymentAsync(payParamsTest, bcCallback);
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Turns the SDK result into a toast text and a message code. Only "SUCCESS" sets what to 1.
     * Every other outcome keeps 2, which shows the text and leaves the user on the form.
     */
    BCCallback bcCallback = new BCCallback() {
        @Override
        public void done(final BCResult bcResult) {
            final BCPayResult bcPayResult = (BCPayResult) bcResult;
            loadingDialog.dismiss();

            String result = bcPayResult.getResult();
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            if (result.equals("SUCCESS")) { //支付成功
                msg.what = 1;
                toastMsg = "用户支付成功";
            } else if (result.equals("CANCEL")) { //用户取消
                toastMsg = "用户取消支付";
            } else if (result.equals("FAIL")) { //支付失败

                toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() + " # "
                        + bcPayResult.getErrMsg() + " # " + bcPayResult.getDetailInfo();
                // This one error-code and detail combination replaces the generic failure text
                // with a fixed explanation. Other failures keep the code, message and detail
                // joined by " # ".
                if (bcPayResult.getErrMsg().equals("PAY_FACTOR_NOT_SET")
                        && bcPayResult.getDetailInfo().startsWith("支付宝参数")) {
                    toastMsg = "支付失败：由于支付宝政策原因，故不再提供支付宝支付的测试功能，给您带来的不便，敬请谅解";
                }
                Log.e("error", toastMsg);

            } else if (result.equals("UNKNOWN")) { //订单状态未知

                toastMsg = "订单状态未知";

            } else { //invalid return

                toastMsg = "invalid return";
            }

            // The result goes through mHandler instead of the UI directly. The handler was built
            // on the activity's thread, so the toast and navigation run there.
            mHandler.sendMessage(msg);
        }
    };
    private String toastMsg;

    /**
     * Created during field initialization on the activity's thread. It reads toastMsg, which the
     * callback set just before sending.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (toastMsg != null) {
                AppToast.showBottom(toastMsg);
            }
            // On success it follows the same route as the balance payment: notify "order1", open
            // the order list at tab 0, open this order's detail with orderId, then close the form.
            if (msg.what == 1) {
                AppToast.showCenterText(getString(R.string.zhifucg));
                mRxManager.post("order1","cg");
                Intent orderIntent = new Intent(DaiquActivity.this, OrderAct.class);
                orderIntent.putExtra("position",0);
                startActivity(orderIntent);
                intent = new Intent(DaiquActivity.this, DaiQuWeijiedanlActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }

            return true;
        }
    });
    /**
     * Straight-line pickup-to-delivery distance in metres as text, such as "1523.4". It is ""
     * until getDistance() has run with both addresses set.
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
                        // The pickup address fills the pickup contact (quName, quTell), the
                        // coordinates and origin. The reverse geocode within 200 m then resolves
                        // the city, and its callback calls getDistance, so the city can be set
                        // before pricing.
                        AddressBean.dizhi dizhi = (AddressBean.dizhi) data.getSerializableExtra("address");
                        mAddressMaiTv.setText(dizhi.getAdressdetils() + "#  " + dizhi.getAddress());
                        buyLat = dizhi.getLat() + "";
                        buyLon = dizhi.getLon() + "";
                        quName = dizhi.getConsignee();
                        quTell = dizhi.getConsigneePhone();
                        origin = dizhi.getAddress();
                        RegeocodeQuery query =new RegeocodeQuery(new LatLonPoint( dizhi.getLat(), dizhi.getLon()), 200,  GeocodeSearch.AMAP);
                        geocoderSearch.getFromLocationAsyn(query);
                        // The breakdown URL is requested with the new pickup label, which was set
                        // just above.
                        priceMingxi();
                    }
                    break;
                case 2:
                    if (data != null) {
                        // The delivery address supplies the consignee name and phone. The distance
                        // is recomputed at once; the city must come from an earlier pickup
                        // geocode.
                        AddressBean.dizhi dizhi = (AddressBean.dizhi) data.getSerializableExtra("address");

                        mAddressSongTv.setText(dizhi.getAdressdetils() + "#  " + dizhi.getAddress());
                        deliverLat = dizhi.getLat() + "";
                        deliverLon = dizhi.getLon() + "";
                        destination = dizhi.getAddress();
                        shouname = dizhi.getConsignee();
                        shoutell = dizhi.getConsigneePhone();
                        getDistance();
                    }
                    break;
                case 3:
                    if (data != null) {
                        // A picked rider switches the order to a directed order ("1") and stores
                        // the rider id for creatOrder.
                        DriverBean.Driver driver = (DriverBean.Driver) data.getSerializableExtra("name");
                        mQishouTv.setText(driver.getName());
                        driveId = driver.getId();
                        orderType = "1";
                    }
                    break;
                case 4:
                    // Result code 4 shows the returned label, clears the rider id and sets the
                    // order back to "0".
                    if (data != null) {
                        mQishouTv.setText(data.getStringExtra("name"));
                        driveId = "";
                        orderType = "0";
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Runs only when both address texts are set, which also means all four coordinate strings hold
     * parsed doubles from the address results. AMapUtils returns metres on a straight line, which
     * becomes the distance sent with the next price request.
     */
    private void getDistance() {
        if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(destination)) {
            float v = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(buyLat), Double.parseDouble(buyLon)), new LatLng(Double.parseDouble(deliverLat), Double.parseDouble(deliverLon)));
            Distance = v + "";
            check();
        }
    }
    /**
     * Filled asynchronously by getWeight() and getValue() with "min-max" strings. The pickers show
     * them as-is, and the chosen string is sent unchanged.
     */
    List<String> wightList = new ArrayList<>();
    List<String> valueList = new ArrayList<>();

    private void show(String title, int type, List<String> list) {
        // Type 1 writes the pick to the weight label and weightType. Type 2 writes it to the value
        // label and valueType. Both then request a new price. The type parameter shadows the type
        // field inside this method.
        DateChooseWheelViewDialog2 dateChooseDialog2 = new DateChooseWheelViewDialog2(this, new DateChooseWheelViewDialog2.DateChooseInterface() {
            @Override
            public void getDateTime(String time, int position) {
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
        dateChooseDialog2.setDateDialogTitle(title);
        dateChooseDialog2.showDateChooseDialog();
    }

    private void showType() {
        // The Dialog object is kept for reuse, but a new content view is inflated each time. This
        // rebinding is what makes tv_content point at the field the user is typing in.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view1 = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = (TextView) view1.findViewById(R.id.dialog_title);
        tv_content = (EditText) view1.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = (TextView) view1.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = (TextView) view1.findViewById(R.id.dialog_btn_ok);
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);

        dialog.setContentView(view1);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The password dialog takes 80% of the screen width and is centered.
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        dialog.show();
    }

    private Dialog dialog, dialog1;
    private String payType;

    /**
     * Opened only after creatOrder succeeds, so orderId and totalMoney are set. It shows the
     * amount with the RMB prefix.
     */
    private void showZhifuType() {
        // Reset before showing, so a confirm without touching the radio group takes the balance
        // path.
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup mrg = view.findViewById(R.id.rg);
        ImageView cancel_iamge = view.findViewById(R.id.cancel_iamge);

        TextView cancle_tv = view.findViewById(R.id.cancle_tv);
        TextView momey = view.findViewById(R.id.momey);
        momey.setText(AppConfig.RMB+totalMoney);
        cancel_iamge.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);
        mrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
        Window win = dialog1.getWindow();
        WindowManager.LayoutParams attr = win.getAttributes();
        // Full screen width, anchored to the bottom, as a bottom sheet.
        attr.width = ScreenSizeUtil.getScreenWidth(this);
        win.setAttributes(attr);
        win.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    private void xuanzeTime(String index, String s) {
        // compare_date is treated as accepting a pair only when it returns -1 for (pickup,
        // delivery). Any other result breaks the ordering.
        DateChooseWheelViewDialog1 dateChooseDialog1 = new DateChooseWheelViewDialog1(this, new DateChooseWheelViewDialog1.DateChooseInterface() {
            @Override
            public void getDateTime(String time) {
                if ("1".equals(index)) {
                    if (!mSongTimeTv.getText().toString().isEmpty()) {
                        int i = DaimaiActivity.compare_date(time, mSongTimeTv.getText().toString());
                        if (i == -1) {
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
                } else if ("2".equals(index)) {
                    if (!mMaiTimeTv.getText().toString().isEmpty()) {
                        int i = DaimaiActivity.compare_date(mMaiTimeTv.getText().toString(), time);
                        if (i == -1) {
                            mSongTimeTv.setText(time);
                            check();
                        } else {
                            mSongTimeTv.setText("");
                            AppToast.showCenterText(getString(R.string.goumaishijian3));
                        }
                    } else {
                        mSongTimeTv.setText(time);
                        check();
                    }
                }

            }
        });
        dateChooseDialog1.setDateDialogTitle(s);
        dateChooseDialog1.showDateChooseDialog();
    }

    /**
     * Posts the form snapshot with help type "3", the geocoded city and the straight-line
     * distance. On result "0" it stores money and the fee parts and redraws both price labels and
     * the total. The parameters shadow the matching fields, so the values passed in are what get
     * sent.
     */
    private void getSystemPrice(String buyLat, String buyLon, String deliverLat,
                                String deliverLon, String goodsNum, String price, String goodsWeight,
                                String purchaseTime, String deliveryTime, String invoice, String type, String priceCount) {
        // The wait dialog is hidden in the success callback, on both the accepted and rejected
        // branches.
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
        req.setHelpType("3");
        req.setCity(city);
        req.distance = Distance;
        String json = new Gson().toJson(req);
        Log.e("获取距离价格", json);

        mPresenterHome.getSystemPrice(json, new IViewSuccess<SystemPriceBean>() {

            @Override
            public void success(SystemPriceBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    money = bean.getMoney();
                    mPtPrice.setText(AppConfig.RMB + money);
                    mSysPriceTv.setText("$" + money);
                    // The total is the extra fee plus the new price, rounded half-up to two
                    // places. For example, extra "5.5" and money "12.30" give 17.8, which is shown
                    // as "17.8" because doubleValue drops the trailing zero.
                    str = mChajiaEd.getText().toString();
                    if (!str.equals("")) {
                        double total = Double.parseDouble(str) + Double.parseDouble(money);
                        mTotalMoneyTv.setText(new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                    } else {
                        mTotalMoneyTv.setText(money + "");

                    }
                    //加价明细
                    lcFee = bean.getLcFee();
                    distance = bean.getDistance();
                    sdFee = bean.getSdFee();
                    tqFee = bean.getTqFee();
                } else
                    switch (bean.getResultNote()) {
                        case "不在配送时间范围内":
                            mTotalMoneyTv.setText(0 + "");
                            mSysPriceTv.setText("$" + 0);
                            AppToast.showCenterText(getResources().getString(R.string.buzaishijian));
                            break;
                        case "不在配送距离范围内":
                            mTotalMoneyTv.setText(0 + "");
                            mSysPriceTv.setText("$" + 0);
                            AppToast.showCenterText(getResources().getString(R.string.buzaijuli));
                            break;
                        default:
                            AppToast.showCenterText(bean.getResultNote());
                            break;
                    }
            }
        });
    }


    /**
     * Maps the form onto the order request. The typeName parameter goes to goodsType, type goes to
     * thirdType, and s goes to type. On result "0", the returned objects value becomes orderId and
     * the payment sheet opens. Otherwise the server note is shown.
     */
    private void creatOrder(String typeName, String type, String buyAddrss, String buyLat, String buyLon,
                            String deliverAddress, String deliverLat, String deliverLon, String orderType,
                            String driverId, String consignee, String consigneePhone, String pickerName,
                            String pickerPhone, String purchaseTime, String deliveryTime,
                            String goodsNum, String goodsValue, String goodsWeight, String remarks,
                            String invoice, String errandFee, String uid, String s) {
        showWaitDialog();
        CreatOrderReq req = new CreatOrderReq();
        req.setThirdType(type);
        req.setBuyAddrss(buyAddrss);
        req.setBuyLat(buyLat);
        req.setBuyLon(buyLon);
        req.setDeliverAddress(deliverAddress);
        req.setDeliverLat(deliverLat);
        req.setDeliverLon(deliverLon);
        req.setConsignee(consignee);
        req.setConsigneePhone(consigneePhone);
        req.setDeliveryTime(deliveryTime);
        req.setDriverId(driverId);
        req.setGoodsNum(goodsNum);
        req.setGoodsType(typeName);
        req.setInvoice(invoice);
        req.setOrderType(orderType);
        req.setGoodsValue(goodsValue);
        req.setGoodsWeight(goodsWeight);
        req.setPickerPhone(pickerPhone);
        req.setPurchaseTime(purchaseTime);
        req.setUid(uid);
        req.setType(s);
        req.setPickerName(pickerName);
        req.setRemarks(remarks);
        req.setErrandFee(errandFee);
        String json = new Gson().toJson(req);
        mPresenterHome.creatOrder(json, new IViewSuccess<BaseBean>() {

            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    orderId = bean.getObjects();
                    showZhifuType();

                } else {
                    AppToast.showCenterText(bean.getResultNote());

                }
            }
        });
    }


    /**
     * Takes a snapshot of the form and requests a price only when both address labels hold text.
     * Before that, time, weight, value and invoice changes only update fields.
     */
    private void check() {
        quna = mAddressMaiTv.getText().toString();
        songna = mAddressSongTv.getText().toString();
        goumaitime = mMaiTimeTv.getText().toString();
        songtime = mSongTimeTv.getText().toString();
        jianshu = mShuliangEd.getText().toString();

        price = mJiazhiTv.getText().toString();
        jine = mJineEd.getText().toString();
        if (!quna.isEmpty() && !songna.isEmpty()) {
            // The request always uses type "0" and an empty priceCount. Item count, times and
            // invoice come from the snapshot, and weight and value come from the picker fields.
            getSystemPrice(buyLat, buyLon, deliverLat, deliverLon, jianshu, valueType, weightType, goumaitime, songtime, fapiao, "0", "");
        }
    }

    private String jine = "0.00";

    /**
     * Checks run in this order: pickup address, delivery address, order-notice acceptance, then a
     * non-zero total. Only the first failing check shows a toast.
     */
    private void xiaDan() {
        type = mTypeTv.getText().toString();
        quna = mAddressMaiTv.getText().toString();
        songna = mAddressSongTv.getText().toString();
        guanzhuqishou = "1";
        goumaitime = mMaiTimeTv.getText().toString();
        songtime = mSongTimeTv.getText().toString();
        jianshu = mShuliangEd.getText().toString();
        zhongliang = mZhongliangTv.getText().toString();
        // The amount charged is whatever the total label shows. That means system price plus extra
        // fee in system mode, or the typed amount in manual mode.
        totalMoney = mTotalMoneyTv.getText().toString();
        if (!mBeizhuEd.getText().toString().isEmpty()) {
            beizhu = mBeizhuEd.getText().toString();
        } else {
            beizhu = "";
        }
        if (quna.isEmpty()) {
            AppToast.showCenterText(getString(R.string.xuazedizhi));
        } else if (songna.isEmpty()) {
            AppToast.showCenterText(getString(R.string.xuazedizhi));
        } else if (!isCheck) {
            AppToast.showCenterText(getString(R.string.xuanzexiadanxuzhi));
        } else if (totalMoney == null || totalMoney.equals("0.00") || totalMoney.equals("0") || totalMoney.equals("0.0")) {
            AppToast.showCenterText(getString(R.string.quanbuqian));
        } else {
            // The category id goes in as typeName and the category label as type. The delivery
            // contact goes in as consignee and the pickup contact as picker, and "3" is the order
            // kind.
            creatOrder(typeId, type, quna, buyLat, buyLon, songna, deliverLat, deliverLon,
                    orderType, driveId, shouname, shoutell, quName, quTell, goumaitime, songtime,
                    jianshu, valueType, weightType, beizhu, fapiao, totalMoney, uid, "3");
        }
    }


    /**
     * The server compares the hash. Only result "0" moves on to the balance charge; any other
     * result shows a wrong-password toast and leaves the dialog open.
     */
    private void verifyPayPassword(String password) {
        VerifyPayReq req = new VerifyPayReq();
        req.setUid(uid);
        req.setPassword(password);
        String json = new Gson().toJson(req);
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

    /**
     * Requires showType() to have created dialog. That always holds here, because this runs only
     * after the password dialog's OK button. It charges totalMoney to the balance for orderId.
     */
    private void pay() {
        dialog.dismiss();
        showWaitDialog();
        YuEReq req = new YuEReq();
        req.setCmd("payOrder");
        req.setAmount(totalMoney);
        req.setUid(uid);
        req.setOrderNum(orderId);
        String json = new Gson().toJson(req);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean bean) {
                hideWaitDialog();
                // Success follows the same route as the third-party payment handler: notify
                // "order1", open the order list and the order detail, then finish.
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    mRxManager.post("order1","cg");
                    Intent orderIntent = new Intent(DaiquActivity.this, OrderAct.class);
                    orderIntent.putExtra("position",0);
                    startActivity(orderIntent);
                    intent = new Intent(DaiquActivity.this, DaiQuWeijiedanlActivity.class);
                    intent.putExtra("id", orderId);
                    startActivity(intent);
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
     * Each weight band from the server is added as "min-max" to wightList, which the weight picker
     * shows.
     */
    private void getWeight() {
        BaseReq req = new BaseReq();
        req.setCmd("wight");
        String json = new Gson().toJson(req);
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
     * Value bands are added to valueList the same way, as "min-max" built from the min and max
     * price fields.
     */
    private void getValue() {
        BaseReq req = new BaseReq();
        req.setCmd("goodsvalue");
        String json = new Gson().toJson(req);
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
     * Shown when the account has no pay password. OK closes the prompt and opens the screen for
     * setting one, and Cancel only closes it.
     */
    private void showSetPwd() {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view1 = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = (TextView) view1.findViewById(R.id.dialog_title);
        TextView dialog_content_tv = (TextView) view1.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = (TextView) view1.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = (TextView) view1.findViewById(R.id.dialog_btn_ok);

        dialog_content_tv.setText(getResources().getString(R.string.shezhipwd1));

        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });

        dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });

        mDialog2.setContentView(view1);
        Window window = mDialog2.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mDialog2.show();
    }

    /**
     * Reached from the payment sheet's balance option. Type "0" leads to the set-password prompt
     * and "1" to password entry. A non-"0" result or any other type only hides the wait dialog.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq req = new BaseReq();
        req.setCmd("isPayPassword");
        req.setUid(uid);
        String json = new Gson().toJson(req);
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
    /**
     * Sent through mPresenterHome.checkPwd with cmd "priceMingxi" and the pickup label. On result
     * "0" the returned contentUrl is stored, which enables the breakdown screen.
     */
    private void priceMingxi() {
        showWaitDialog();
        BaseReq req = new BaseReq();
        req.setCmd("priceMingxi");
        req.setBuyAddrss(mAddressMaiTv.getText().toString());
        String json = new Gson().toJson(req);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                   contentUrl=bean.contentUrl;
                }

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(this);
        if (dialog1 != null) {
            if (dialog1.isShowing())
                dialog1.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            city = regeocodeResult.getRegeocodeAddress().getCity();
        }
        getDistance();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    /**
     * Keeps a money field to at most digits decimal places and a sane leading zero while the user
     * types. It then updates the total label according to which field changed.
     */
    public class MoneyTextWatcher implements TextWatcher {

        private EditText editText;
        /**
         * Two decimal places unless setDigits changes it.
         */
        private int digits = 2;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * 设置精度
         *
         * @param digits
         * @return
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // The check counts the characters after the first dot. For example, "12.345" has
                // length 6 and its dot at index 2, so 6 − 1 − 2 = 3 > 2 and it is cut to "12.34".
                // The setText fires the watcher again, and the shorter text passes.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }
            // A leading zero may only be followed by a dot. For example, "05" collapses to "0",
            // while "0.5" is kept.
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
            // In manual mode, the typed amount becomes the total directly, and an empty field
            // shows "0.00". When the manual field is disabled and cleared, this branch is skipped.
            if (editText == mJineEd && mJineEd.isEnabled()) {
                String manual = mJineEd.getText().toString();
                mTotalMoneyTv.setText(manual.equals("") ? "0.00" : manual);
                return;
            }
            // For the extra-fee field, or a disabled manual field, the total is the extra fee plus
            // the current price. setScale(2, 4) uses rounding mode 4, HALF_UP. For example, "3"
            // plus money "10.005" gives 13.005 as a double, which rounds to 13.01 or 13.0
            // depending on its binary value.
            str = mChajiaEd.getText().toString();
            if (!str.equals("")) {
                double total = Double.parseDouble(str) + Double.parseDouble(money);
                BigDecimal bigDecimal = new BigDecimal(total);
                double doubleValue = bigDecimal.setScale(2, 4).doubleValue();
                mTotalMoneyTv.setText(doubleValue + "");
            } else {
                // With no extra fee, the total is the current price text exactly as the server
                // returned it.
                mTotalMoneyTv.setText(money + "");
            }

        }
    }

}
