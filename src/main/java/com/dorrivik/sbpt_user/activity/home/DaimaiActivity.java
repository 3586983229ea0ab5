/*
 * Builds and pays for a buy-on-behalf errand order: the user picks a buy address, a delivery
 * address, an optional rider, a weight range, an item count and a unit price, and the server
 * quotes an errand fee for that trip. Picking an address leads, through a reverse geocode for the
 * buy side, to getDistance, then check, then getSystemPrice, whose fee goes into setMoney;
 * setMoney keeps the total equal to unit price times count plus fee. The fields ptPrice, jianshu,
 * totalMoney, orderId and payType carry state between these steps and the payment steps. Placing
 * the order runs xiaDan, then creatOrder, then showZhifuType. From the payment sheet, WeChat or
 * Alipay go through BeeCloud and return in bcCallback. Balance payment runs checkPwd, the password
 * dialog, verifyPayPassword and then pay.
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
import com.amap.api.services.core.AMapException;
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
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.GuanzhuActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.home.SystemPriceBean;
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
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PayPalHelper;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.wheel.DateChooseWheelViewDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Implements the geocode listener so reverse-geocode results for the buy address come back to
 * onRegeocodeSearched on this activity.
 */
public class DaimaiActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Every server call goes through this presenter. That covers weight ranges, price quotes,
     * order creation, password checks and balance payment. Each request is a JSON string built
     * with Gson, and each answer arrives in an IViewSuccess callback.
     */
    private PresenterHome mPresenterHome;
    private LinearLayout mMaiLl;
    private TextView mAddressMaiTv;
    private LinearLayout mSongLl;
    private TextView mAddressSongTv;
    private LinearLayout mQishouLl;
    private TextView mQishouTv;
    private TextView mXiaDanTv;
    private TextView mMaiTimeTv;
    private TextView mSongTimeTv;
    private LinearLayout mMaiTimeLl;
    private LinearLayout mSongTimeLl;
    private TextView mZhongliangTv;
    private LinearLayout mZhongliangLl;
    private TextView tv_tips;
    private TextView mPtPrice, mSpPrice;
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
    private EditText mDanjiaEd;
    private CheckBox mCheckBox;
    private TextView mXiadanxuzhiTv;
    private Dialog dialog;
    private LinearLayout mLL;
    private ImageView imageView;
    /**
     * Member id read once in initView. It is sent with the order, the password checks and the
     * balance payment.
     */
    private String uid;
    private Dialog mDialogSet;
    /**
     * Shared Intent field, reassigned by each navigation that needs it, including the success
     * paths that open the order detail screen.
     */
    private Intent intent;
    /**
     * 0系统报价，1人工报价
     */
    private String jiageType = "0";
    /**
     * Invoice flag sent with quotes and orders. Checking the switch sets "0" and unchecking it
     * sets "1".
     */
    private String fapiao = "0";

    /**
     * Set to "1" together with a driver id when a specific rider is returned with result code 3.
     * Reset to "0" and an empty id on result code 4.
     */
    private String orderType = "0";
    private String driveId = "";
    /**
     * Unit price text, re-read from the unit price field on each setMoney call and replaced by "0"
     * when the field is empty.
     */
    private String spPrice = "0";
    /**
     * Errand fee from the last successful quote. It stays "0" until getSystemPrice gets result
     * "0", so the total is then only the goods subtotal.
     */
    private String ptPrice = "0";
    private Switch mSwitch;
    private String beizhu;
    /**
     * Kept as strings built from the address bean with + "", and parsed back to doubles in
     * getDistance.
     */
    private String deliverLat, deliverLon;
    private String buyLat;
    private String buyLon;
    /**
     * Payment channel key read by the cancle_tv click: "yue" for balance, "wx" for WeChat, "zfb"
     * for Alipay.
     */
    private String payType;
    private Dialog dialog1;
    private TextView tvJgmx;
    private ProgressDialog loadingDialog;
    /**
     * Written by setMoney as subtotal plus fee, then overwritten in xiaDan with the text of the
     * total view. That value becomes the order's errand fee and the payment amount.
     */
    private String totalMoney;
    /**
     * Message left by bcCallback for mHandler to toast. It is a field so the handler can read it
     * after the callback returns.
     */
    private String toastMsg;
    /**
     * Order id from the creatOrder response. It is the prefix of BeeCloud bill numbers, the order
     * number for balance payment and the id passed to the detail screen.
     */
    private String orderId;
    private String quna, songna, guanzhuqishou, goumaitime;
    private String songtime;
    /**
     * Item count text. It defaults to "1" so the first subtotal uses one item, and the count
     * watcher sets it to "0" when the field is emptied.
     */
    private String jianshu = "1";
    private String zhongliang;
    /**
     * Range text chosen in the weight picker, such as "min-max". It is sent as goods weight in
     * quotes and orders and stays null until a range is picked.
     */
    private String weightType;

    /**
     * Receives the asynchronous BeeCloud payment result. It maps the result string to a toast
     * message and a message code: 1 only for SUCCESS, 2 for everything else.
     */
    BCCallback bcCallback = new BCCallback() {
        @Override
        public void done(BCResult bcResult) {
            final BCPayResult bcPayResult = (BCPayResult) bcResult;

            // Closes the progress dialog that the WeChat and Alipay branches of onClick showed
            // before requesting payment.
            loadingDialog.dismiss();

            String result = bcPayResult.getResult();

            Message message = mHandler.obtainMessage();
            // Defaults to 2 so that CANCEL, FAIL, UNKNOWN and any unexpected value only produce a
            // toast and never the success navigation.
            message.what = 2;

            if (result.equals("SUCCESS")) {
                message.what = 1;
                toastMsg = "用户支付成功";
            } else if (result.equals("CANCEL")) {
                toastMsg = "用户取消支付";
            } else if (result.equals("FAIL")) {
                toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() + " # "
                        + bcPayResult.getErrMsg() + " # "
                        + bcPayResult.getDetailInfo();

                // A FAIL whose message is PAY_FACTOR_NOT_SET and whose detail starts with the
                // Alipay-parameter prefix gets a fixed explanatory text in place of the raw error
                // codes.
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

            // The UI reaction happens in mHandler rather than here; the callback only records the
            // outcome and posts it.
            mHandler.sendMessage(message);
        }
    };


    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the activity. Each message first shows any pending toastMsg.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (toastMsg != null) {
                AppToast.showBottom(toastMsg);
            }


            // Success path, the same as in pay(). It posts the "order1" event with "cg", opens the
            // order list at position 0, then opens the order detail screen for orderId on top of
            // it, and closes this screen.
            if (msg.what == 1) {
                AppToast.showCenterText(getString(R.string.zhifucg));
                mRxManager.post("order1", "cg");
                Intent intent = new Intent(DaimaiActivity.this, OrderAct.class);
                intent.putExtra("position", 0);
                startActivity(intent);

                DaimaiActivity.this.intent = new Intent(DaimaiActivity.this, DaiMaiWeijiedanActivity.class);
                DaimaiActivity.this.intent.putExtra("id", orderId);
                startActivity(DaimaiActivity.this.intent);
                finish();
            }
            return true;
        }
    });
    /**
     * Whether the order-notice agreement is ticked. It starts true, the mLL row toggles it, and
     * xiaDan refuses to order while it is false.
     */
    private boolean isCheck = true;
    private String city;
    /**
     * Set only by a delivery address result; getDistance waits until both this and origin are
     * non-empty.
     */
    private String destination;
    /**
     * Set only by a buy address result; it is the other half of the pair that getDistance
     * requires.
     */
    private String origin;
    GeocodeSearch geocoderSearch;


    private String str = "";
    String money = "0.00";
    /**
     * Manual amount text, refreshed by check(). It is shown as the total when the invoice switch
     * is turned off in manual price mode.
     */
    private String jine = "0.00";
    /**
     * Weight range labels for the picker, filled by getWeight. Entries are appended and never
     * cleared, so the picker opens only once a fetch has succeeded.
     */
    List<String> wightList = new ArrayList<>();

    /**
     * Password field of the dialog built by showType. It is replaced each time that dialog is
     * built and read when its OK button is clicked.
     */
    EditText tv_content;

    /**
     * Consignee name and phone taken from the delivery address result and sent as the order's
     * consignee.
     */
    private String shouname, shoutell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. View binding, data loading and listeners are in the
        // initView, setData and setListener overrides.
        setContentView(R.layout.activity_daimai);


    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daimai));
        mMaiLl = (LinearLayout) mFindViewUtils.findViewById(R.id.mai_ll);
        mSongLl = (LinearLayout) mFindViewUtils.findViewById(R.id.song_ll);
        mAddressMaiTv = (TextView) mFindViewUtils.findViewById(R.id.addressMai_tv);
        mAddressSongTv = (TextView) mFindViewUtils.findViewById(R.id.addressSong_tv);
        mQishouLl = (LinearLayout) mFindViewUtils.findViewById(R.id.qishou_ll);
        mQishouTv = (TextView) mFindViewUtils.findViewById(R.id.qishou_tv);
        mXiaDanTv = (TextView) mFindViewUtils.findViewById(R.id.xiadan_tv);
        mMaiTimeLl = (LinearLayout) mFindViewUtils.findViewById(R.id.maiTime_ll);
        mSongTimeLl = (LinearLayout) mFindViewUtils.findViewById(R.id.songTime_ll);
        mMaiTimeTv = (TextView) mFindViewUtils.findViewById(R.id.maiTime_tv);
        mSongTimeTv = (TextView) mFindViewUtils.findViewById(R.id.songTime_tv);
        mZhongliangLl = (LinearLayout) mFindViewUtils.findViewById(R.id.zhongliang_ll);
        mZhongliangTv = (TextView) mFindViewUtils.findViewById(R.id.zhongliang_tv);
        mPtPrice = findViewById(R.id.tvPtPrice);
        mSpPrice = findViewById(R.id.tvSpPrice);
        tv_tips = findViewById(R.id.tv_tips);
        tvJgmx = (TextView) findViewById(R.id.tvJgmx);
        tvJgmx.setOnClickListener(this);
        mNameEd = (EditText) mFindViewUtils.findViewById(R.id.name_ed);
        mPhoneEd = (EditText) mFindViewUtils.findViewById(R.id.phone_ed);
        mBeizhuEd = (EditText) mFindViewUtils.findViewById(R.id.beizhu_ed);
        mShuliangEd = (EditText) mFindViewUtils.findViewById(R.id.jianshu_ed);
        mChajiaEd = (EditText) mFindViewUtils.findViewById(R.id.chajia_ed);
        mJineEd = (EditText) mFindViewUtils.findViewById(R.id.jine_ed);
        mXitongImage = (ImageView) mFindViewUtils.findViewById(R.id.xitong_iamge);
        mXitongLL = (LinearLayout) mFindViewUtils.findViewById(R.id.xitong_ll);
        mRengongImage = (ImageView) mFindViewUtils.findViewById(R.id.rengong_image);
        mRengongLL = (LinearLayout) mFindViewUtils.findViewById(R.id.rengong_ll);
        mTotalMoneyTv = (TextView) mFindViewUtils.findViewById(R.id.totalMoney_tv);
        mDanjiaEd = (EditText) mFindViewUtils.findViewById(R.id.danjia_ed);
        mCheckBox = (CheckBox) mFindViewUtils.findViewById(R.id.checkbox);
        mXiadanxuzhiTv = (TextView) mFindViewUtils.findViewById(R.id.xiadanxuzhi_tv);
        mSwitch = (Switch) mFindViewUtils.findViewById(R.id.switch_sw);
        imageView = (ImageView) mFindViewUtils.findViewById(R.id.iamge);
        mLL = (LinearLayout) mFindViewUtils.findViewById(R.id.ll);
        // mSysPriceTv is declared further down; getSystemPrice writes "$0" into it when a quote is
        // out of range.
        mSysPriceTv = (TextView) mFindViewUtils.findViewById(R.id.sysPrice_tv);
        uid = PreferenceManager.getInstance().getUid();
        mPresenterHome = new PresenterHome();

        // BeeCloud credentials must be set before any reqPaymentAsync call. The WeChat init result
        // is shown as a toast when it is non-null.
        BeeCloud.setAppIdAndSecret(AppConfig.BEECLOUDAPPID, AppConfig.BEECLOUDAPPSECRET);
        String wxResult = BCPay.initWechatPay(this, AppConfig.WXAPPID);
        if (wxResult != null) {
            AppToast.showBottom("微信初始化失败：" + wxResult);
        }

        // One progress dialog shared by the WeChat and Alipay flows. It is cancelable so the user
        // can back out, and it is dismissed by bcCallback and by onResume.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        // The geocoder reports to this activity, so a buy-address reverse geocode ends in
        // onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void setData() {
        super.setData();
        // Fetches weight ranges early so the picker usually has entries by the first tap.
        getWeight();

        // The PayPal service started here is stopped in onDestroy.
        PayPalHelper.getInstance().startPayPalService(this);

        // Any non-empty payload on the "xiadan" event closes this screen.
        mRxManager.on("xiadan", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
                    finish();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from an external payment app can leave the loading dialog open if no callback
        // has come yet; it is closed here.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(this); //关闭服务
        // A payment sheet still showing is dismissed before the activity is destroyed.
        if (dialog1 != null) {
            if (dialog1.isShowing())
                dialog1.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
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
        mLL.setOnClickListener(this);
        tv_tips.setOnClickListener(this);
        // Both money fields are limited to two decimals and recompute the total on every change.
        mDanjiaEd.addTextChangedListener(new MoneyTextWatcher(mDanjiaEd));
        mJineEd.addTextChangedListener(new MoneyTextWatcher(mJineEd));

        // Keeps jianshu in step with the count field. An empty field becomes "0", so the subtotal
        // drops to zero instead of using stale text. For example, count 3, unit price 2.50 and fee
        // 8 give a subtotal of 7.50 and a total of 15.50.
        mShuliangEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    jianshu = "0";
                    setMoney();
                } else {
                    jianshu = s.toString();
                    setMoney();
                }
            }
        });
    }

    /**
     * Text watcher for money input. It trims extra decimals, turns a lone "." into "0.", and stops
     * a leading zero from being followed by another digit. Because setText is called inside
     * onTextChanged, the watcher runs again on the corrected text.
     */
    public class MoneyTextWatcher implements TextWatcher {

        /**
         * Maximum number of digits allowed after the decimal point.
         */
        private int digits = 2;//保留两位小数

        private EditText editText;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Returns this so it can be chained after the constructor.
         */
        public MoneyTextWatcher setDigits(int d) {
            this.digits = d;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence.toString().contains(".")) {
                // Counts digits after the point. For "12.345", length 6 minus 1 minus index 2
                // gives 3, which exceeds 2, so the text is cut to "12.34" and the cursor moves to
                // its end.
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > digits) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + digits + 1);
                    editText.setText(charSequence);
                    editText.setSelection(charSequence.length());
                }
            }

            // The whole trimmed text equal to "." is rewritten as "0.", with the cursor after the
            // point at position 2.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                editText.setText(charSequence);
                editText.setSelection(2);
            }

            // "05" is cut back to "0" with the cursor at 1, while "0.5" passes because its second
            // character is the point.
            if (charSequence.toString().startsWith("0")
                    && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    editText.setText(charSequence.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


            // Each edit, including the corrections made above, recomputes the total through
            // setMoney.
            setMoney();
        }
    }

    /**
     * Works from local state only and never calls the server. It takes the unit price from the
     * field, treating empty as "0", and multiplies it by jianshu for the goods subtotal. It then
     * adds ptPrice and writes the result into totalMoney and the total view.
     */
    private void setMoney() {
        mPtPrice.setText(AppConfig.RMB + ptPrice);
        spPrice = mDanjiaEd.getText().toString();
        if (TextUtils.isEmpty(spPrice)) {
            spPrice = "0";
        }
        mSpPrice.setText("含商品费用" + AppConfig.RMB + DecimalUtil.multiply(spPrice, jianshu));
        totalMoney = DecimalUtil.add(DecimalUtil.multiply(spPrice, jianshu), ptPrice);
        mTotalMoneyTv.setText(totalMoney);
    }

    /**
     * One handler for the screen's rows and for buttons inside the payment, password and weight
     * dialogs, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.cancle_tv:
                // Clicking cancle_tv in the payment sheet starts payment through the channel that
                // payType names.
                switch (payType) {
                    case "wx":
                        loadingDialog.show();
                        // WeChat is attempted only when the app is installed and supports payment.
                        // Otherwise a toast is shown and the loading dialog is closed.
                        if (BCPay.isWXAppInstalledAndSupported()
                                && BCPay.isWXPaySupported()) {
                            BCPay.PayParams payParams = new BCPay.PayParams();
                            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
                            payParams.billTitle = "订单支付";
                            // BeeCloud takes whole cents. For example, a total of "15.50" gives
                            // Math.round(1550.0), which is 1550.
                            payParams.billTotalFee = (int) Math.round(Double.parseDouble(totalMoney) * 100); //以分为单位，必须是整数
                            Map<String, String> optional = new HashMap<String, String>();
                            optional.put("orderType", "0");
                            payParams.optional = optional;
                            // Appends a random number from 1000 to 9999, because (random*9+1)*1000
                            // lies in [1000, 10000). Each attempt therefore sends a new bill
                            // number; for order "A1" one result is "A13417".
                            payParams.billNum = orderId + ((int) ((Math.random() * 9 + 1) * 1000));
                            BCPay.getInstance(DaimaiActivity.this).reqPaymentAsync(payParams, bcCallback);

                        } else {
                            AppToast.showBottom("您尚未安装微信或者安装的微信版本不支持");
                            loadingDialog.dismiss();
                        }
                        break;
                    case "zfb":
                        loadingDialog.show();

                        BCPay.PayParams payParams11 = new BCPay.PayParams();
                        payParams11.channelType = BCReqParams.BCChannelTypes.ALI_APP;
                        payParams11.billTitle = "订单支付";
                        payParams11.billTotalFee = (int) Math.round(Double.parseDouble(totalMoney) * 100); //以分为单位，必须是整数
                        Map<String, String> optional11 = new HashMap<String, String>();
                        optional11.put("orderType", "0");
                        payParams11.optional = optional11;
                        payParams11.billNum = orderId + ((int) ((Math.random() * 9 + 1) * 1000));
                        BCPay.getInstance(DaimaiActivity.this).reqPaymentAsync(payParams11, bcCallback);

                        break;
                    // Balance payment first asks the server whether a pay password exists;
                    // checkPwd decides between setup and entry.
                    case "yue":


                        checkPwd();

                        break;
                }
                break;
            case R.id.ll:
                // Toggles the agreement state that xiaDan checks, and swaps the tick image to
                // match.
                if (isCheck) {
                    isCheck = false;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan01));
                } else {
                    isCheck = true;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan02));
                }
                break;
            case R.id.mai_ll:
                // Both address rows open the same picker with request code 101 and a different
                // type. The result code then tells onActivityResult which slot to fill.
                intent = new Intent(getApplication(), AddAddressActivity.class);
                intent.putExtra("type", "mai1");
                startActivityForResult(intent, 101);
                break;
            case R.id.song_ll:
                intent = new Intent(getApplication(), AddAddressActivity.class);
                intent.putExtra("type", "mai2");
                startActivityForResult(intent, 101);

                break;
            case R.id.qishou_ll:
                // The rider picker answers through request 101 with result code 3 for a chosen
                // rider or 4 for none.
                intent = new Intent(getApplication(), GuanzhuActivity.class);
                intent.putExtra("type", "mai");
                startActivityForResult(intent, 101);

                break;
            case R.id.rengong_ll:
                // Manual price mode enables the amount field, clears and disables the markup
                // field, and resets the shown total to "0.00". Ordering is blocked until a new
                // total is computed.
                jiageType = "1";
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mJineEd.setEnabled(true);
                mChajiaEd.setEnabled(false);
                mChajiaEd.setText("");
                mTotalMoneyTv.setText("0.00");
                break;
            case R.id.xitong_ll:
                // System price mode reverses those fields, clears the manual amount and asks for a
                // fresh quote.
                jiageType = "0";
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mJineEd.setEnabled(false);
                mChajiaEd.setEnabled(true);
                mJineEd.setText("");
                check();
                break;
            case R.id.switch_sw:
                // Checked means invoice "0" and a requote. Unchecked means "1", then a requote in
                // system mode or the manual amount shown as the total in manual mode.
                if (mSwitch.isChecked()) {
                    fapiao = "0";
                    check();
                } else {
                    fapiao = "1";
                    if (jiageType.equals("0")) {
                        check();
                    } else if (jiageType.equals("1")) {
                        mTotalMoneyTv.setText(jine);
                    }
                }
                break;
            case R.id.xiadanxuzhi_tv:
                startActivity(new Intent(getApplication(), XiandanXuzhiActivity.class));
                break;
            case R.id.xiadan_tv:


                xiaDan();

                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                // An empty password is rejected before any request. Otherwise only its MD5 hash is
                // sent. If hashing throws, the stack trace is printed and no request is made.
                String pwd = tv_content.getText().toString();
                if (pwd.isEmpty()) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                    return;
                }
                try {

                    verifyPayPassword(Md5Util.md5Encode(pwd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zhongliang_ll:
                // With no ranges loaded yet, this tap only starts a fetch; the user has to tap
                // again once the list has filled.
                if (wightList.size() == 0) {

                    getWeight();
                    return;
                }
                show();
                break;
            case R.id.tv_tips:

                TipDialog.INSTANCE.show(this, R.string.addfee);
                break;
            case R.id.tvJgmx:
                intent = new Intent(getApplication(), YonghuXieyiActivity.class);
                intent.putExtra("title", "价格明细");

                // Opens the price-detail page in the agreement viewer, with a fixed title and a
                // URL built from UrlConstant.IMAGE.
                intent.putExtra("url", UrlConstant.IMAGE + "/xuzhoupaotui/api/about/displayContent?id=5");
                startActivity(intent);

                break;
        }
    }

    /**
     * Straight-line distance between the two addresses, in metres, as returned by
     * calculateLineDistance and turned into a string. It stays "" until both addresses are set and
     * is sent with each quote.
     */
    private String Distance = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is shared by the address and rider pickers, so the result code alone selects
        // the branch.
        if (requestCode == 101) {
            switch (resultCode) {
                // A delivery address fills the delivery text, coordinates and consignee, then
                // calls getDistance directly, because only the buy side needs a city.
                case 2:
                    if (data != null) {
                        AddressBean.dizhi address = (AddressBean.dizhi) data.getSerializableExtra("address");
                        mAddressSongTv.setText(address.getAdressdetils() + "#  " + address.getAddress());

                        deliverLat = address.getLat() + "";
                        deliverLon = address.getLon() + "";
                        destination = address.getAddress();
                        shouname = address.getConsignee();
                        shoutell = address.getConsigneePhone();
                        getDistance();
                    }
                    break;
                case 1:
                // A buy address starts a reverse geocode within 200 metres in AMap coordinates.
                // getDistance runs only when that answer arrives, so a successful lookup sets city
                // before the quote.
                case 100:
                    if (data != null) {
                        AddressBean.dizhi address = (AddressBean.dizhi) data.getSerializableExtra("address");
                        mAddressMaiTv.setText(address.getAdressdetils() + "#  " + address.getAddress());
                        buyLat = address.getLat() + "";
                        buyLon = address.getLon() + "";
                        origin = address.getAddress();
                        LatLonPoint latLonPoint = new LatLonPoint(address.getLat(), address.getLon());
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        geocoderSearch.getFromLocationAsyn(query);
                    }
                    break;
                case 3:
                    if (data != null) {
                        DriverBean.Driver driver = (DriverBean.Driver) data.getSerializableExtra("name");
                        mQishouTv.setText(driver.getName());
                        // A specific rider switches the order to type "1" with that driver's id.
                        driveId = driver.getId();
                        orderType = "1";
                    }
                    break;
                case 4:
                    if (data != null) {
                        // No specific rider: the returned label is shown and the order goes back
                        // to type "0" with an empty driver id.
                        mQishouTv.setText(data.getStringExtra("name"));
                        driveId = "";
                        orderType = "0";
                    }
                    break;
            }
        }


    }

    /**
     * Opens the wheel picker over wightList. The chosen label is shown, stored as weightType and
     * triggers a requote.
     */
    private void show() {
        DateChooseWheelViewDialog2 dateChooseWheelViewDialog = new DateChooseWheelViewDialog2(DaimaiActivity.this, new DateChooseWheelViewDialog2.DateChooseInterface() {
            @Override
            public void getDateTime(String time, int which) {
                mZhongliangTv.setText(time);
                weightType = time;
                check();
            }
        }, wightList);
        dateChooseWheelViewDialog.setDateDialogTitle(getstring(R.string.zhongliang1));
        dateChooseWheelViewDialog.showDateChooseDialog();
    }

    private void showZhifuType() {
        // Reset to balance each time the sheet opens, so balance is used unless another radio
        // button is picked.
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(DaimaiActivity.this, R.style.dialog_bottom_style);
        }

        // The dialog object is reused but its content is inflated again on each call, so the shown
        // amount reflects the current totalMoney.
        View contenView = View.inflate(DaimaiActivity.this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = (RadioGroup) contenView.findViewById(R.id.rg);

        ImageView cancelIamge = (ImageView) contenView.findViewById(R.id.cancel_iamge);
        TextView cancleTv = (TextView) contenView.findViewById(R.id.cancle_tv);

        TextView momey = (TextView) contenView.findViewById(R.id.momey);
        momey.setText(AppConfig.RMB + totalMoney);

        cancelIamge.setOnClickListener(this);
        cancleTv.setOnClickListener(this);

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


        dialog1.setContentView(contenView);
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full screen width, pinned to the bottom.
        p.width = ScreenSizeUtil.getScreenWidth(DaimaiActivity.this);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog1.show();


    }


    /**
     * Builds the pay-password entry dialog, centred at 80% of screen width. tv_content points at
     * the new field so the OK click can read it.
     */
    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(DaimaiActivity.this, R.style.dialog_bottom_style);
        }


        View contenView = View.inflate(DaimaiActivity.this, R.layout.dialog_base_layout_zhifu, null);
        TextView tv_title = (TextView) contenView.findViewById(R.id.dialog_title);
        tv_content = (EditText) contenView.findViewById(R.id.dialog_content_tv);

        TextView btn_cancel = (TextView) contenView.findViewById(R.id.dialog_btn_cancel);
        TextView btn_ok = (TextView) contenView.findViewById(R.id.dialog_btn_ok);

        tv_title.setText(getResources().getString(R.string.paotuifei2));
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);


        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (ScreenSizeUtil.getScreenWidth(DaimaiActivity.this) * 0.8);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * Reads the form, then validates in order: buy address, delivery address, count, unit price,
     * agreement and a non-zero total. The first failure shows a toast and stops. The total comes
     * from the view text, so "0.00", "0" and "0.0" all count as no price.
     */
    private void xiaDan() {
        quna = mAddressMaiTv.getText().toString();
        songna = mAddressSongTv.getText().toString();
        guanzhuqishou = "1";
        goumaitime = mMaiTimeTv.getText().toString();
        songtime = mSongTimeTv.getText().toString();
        jianshu = mShuliangEd.getText().toString();
        zhongliang = mZhongliangTv.getText().toString();
        totalMoney = mTotalMoneyTv.getText().toString();
        String danjia = mDanjiaEd.getText().toString();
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
        if (jianshu.isEmpty()) {
            AppToast.showCenterText("请输入商品件数");
            return;
        }
        if (danjia.isEmpty()) {
            AppToast.showCenterText("请输入商品单价");
            return;
        }

        if (!isCheck) {
            AppToast.showCenterText(getString(R.string.xuanzexiadanxuzhi));
            return;
        }
        if (totalMoney == null || totalMoney.equals("0.00") || totalMoney.equals("0") || totalMoney.equals("0.0")) {
            AppToast.showCenterText(getString(R.string.quanbuqian));
            return;
        }
        // Picker name and phone are sent empty and the type is "0". The unit price text goes as
        // goods value and the full total, fee plus goods, goes as the errand fee.
        creatOrder(quna, buyLat, buyLon, songna, deliverLat, deliverLon,
                orderType, driveId, shouname, shoutell, "", "",
                goumaitime, songtime, jianshu, danjia, weightType, beizhu, fapiao, totalMoney, uid, "0");

    }

    /**
     * Runs only once both addresses are picked, since origin and destination are each set by one
     * address result. It needs the coordinate strings that those results stored.
     */
    private void getDistance() {

        if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(destination)) {

            LatLng start = new LatLng(Double.parseDouble(buyLat), Double.parseDouble(buyLon));
            LatLng end = new LatLng(Double.parseDouble(deliverLat), Double.parseDouble(deliverLon));


            Distance = AMapUtils.calculateLineDistance(start, end) + "";

            // Every distance change leads straight into a new quote.
            check();


        }
    }


    /**
     * City is kept only when the lookup succeeds with an address. getDistance runs either way, so
     * a failed lookup still quotes, using whatever city was set before, possibly null.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null
                && regeocodeResult.getRegeocodeAddress() != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            city = regeocodeAddress.getCity();
        }
        getDistance();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Refreshes the cached form values, then requests a quote only when both address texts are
     * filled. System mode sends type "0" with an empty amount, and manual mode sends type "1" with
     * the typed amount.
     */
    private void check() {
        quna = mAddressMaiTv.getText().toString();
        songna = mAddressSongTv.getText().toString();
        goumaitime = mMaiTimeTv.getText().toString();
        songtime = mSongTimeTv.getText().toString();
        jianshu = mShuliangEd.getText().toString();
        zhongliang = mZhongliangTv.getText().toString();
        jine = mJineEd.getText().toString();

        if (!quna.isEmpty() && !songna.isEmpty()) {
            if (jiageType.equals("0")) {
                getSystemPrice(buyLat, buyLon, deliverLat, deliverLon, jianshu, "", weightType, goumaitime, songtime, fapiao, "0", "", city);
            } else if (jiageType.equals("1")) {
                getSystemPrice(buyLat, buyLon, deliverLat, deliverLon, jianshu, "", weightType, goumaitime, songtime, fapiao, "1", jine, city);
            }

        }

    }

    /**
     * Sends the trip, goods, times, invoice flag, city and current Distance, with help type fixed
     * to "0". The city parameter shadows the field of the same name.
     */
    private void getSystemPrice(String lat1, String lon1, String lat2, String lon2, String num, String price, String weight
            , String time1, String time2, String invoice, String type, String priceCount, String city) {
        showWaitDialog();
        SystemPriceReq mSystemPriceReq = new SystemPriceReq();
        mSystemPriceReq.setBuyLat(lat1);
        mSystemPriceReq.setBuyLon(lon1);
        mSystemPriceReq.setDeliverLat(lat2);
        mSystemPriceReq.setDeliverLon(lon2);
        mSystemPriceReq.setGoodsNum(num);
        mSystemPriceReq.setPrice(price);
        mSystemPriceReq.setGoodsWeight(weight);
        mSystemPriceReq.setPurchaseTime(time1);
        mSystemPriceReq.setDeliveryTime(time2);
        mSystemPriceReq.setInvoice(invoice);
        mSystemPriceReq.setType(type);
        mSystemPriceReq.setPriceCount(priceCount);
        mSystemPriceReq.setHelpType("0");
        mSystemPriceReq.setCity(city);
        mSystemPriceReq.distance = Distance;
        Gson gson = new Gson();
        String json = gson.toJson(mSystemPriceReq);
        Log.e("获取距离价格", json);
        mPresenterHome.getSystemPrice(json, new IViewSuccess<SystemPriceBean>() {
            @Override
            public void success(SystemPriceBean bean) {
                Log.e("http", new Gson().toJson(bean));
                hideWaitDialog();
                // Result "0" makes the returned money the new errand fee and recomputes the total.
                if (bean.getResult().equals("0")) {
                    money = bean.getMoney();
                    ptPrice = bean.getMoney();
                    setMoney();
                } else {
                    // The two out-of-range notes, time window and distance, set the total text to
                    // "0", so xiaDan refuses to order. Any other note is only shown as a toast.
                    switch (bean.getResultNote()) {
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
                            AppToast.showCenterText(bean.getResultNote());
                            break;
                    }
                }

            }
        });

    }

    private TextView mSysPriceTv;

    /**
     * 下单
     *  @param buyAddress     购买商品地址
     * @param buyLat         购买地址纬度
     * @param buyLon         购买地址经度
     * @param deliverAddress 送货地址
     * @param deliverLat     送货地址纬度
     * @param deliverLon     送货地址经度
     * @param orderType      0：不指定骑手 1：指定骑手
     * @param driverId       指定的骑手id
     * @param consignee      收货人姓名
     * @param consigneePhone 收货人电话
     * @param pickerName     取货人姓名
     * @param pickerPhone    取货人电话
     * @param purchaseTime   购买时间
     * @param deliveryTime   送达时间
     * @param goodsNum       商品件数
     * @param goodsValue     商品价值
     * @param goodsWeight    商品重量
     * @param remarks        订单备注信息
     * @param invoice        发票
     * @param errandFee      跑腿费
     * @param uid            会员id
     * @param type           订单类型
     */
    private void creatOrder(String buyAddress, String buyLat, String buyLon, String deliverAddress, String deliverLat, String deliverLon,
                            String orderType, String driverId, String consignee, String consigneePhone, String pickerName, String pickerPhone,
                            String purchaseTime, String deliveryTime, String goodsNum, String goodsValue, String goodsWeight, String remarks,
                            String invoice, String errandFee, String uid, String type) {
        // On result "0", keeps the returned id as orderId and opens the payment sheet. Any other
        // result only shows a failure toast.
        showWaitDialog();


        CreatOrderReq mCreatOrderReq = new CreatOrderReq();
        mCreatOrderReq.setBuyAddrss(buyAddress);
        mCreatOrderReq.setBuyLat(buyLat);
        mCreatOrderReq.setBuyLon(buyLon);
        mCreatOrderReq.setDeliverAddress(deliverAddress);
        mCreatOrderReq.setDeliverLat(deliverLat);
        mCreatOrderReq.setDeliverLon(deliverLon);
        mCreatOrderReq.setConsignee(consignee);
        mCreatOrderReq.setConsigneePhone(consigneePhone);
        mCreatOrderReq.setPurchaseTime(purchaseTime);
        mCreatOrderReq.setDeliveryTime(deliveryTime);
        mCreatOrderReq.setDriverId(driverId);
        mCreatOrderReq.setGoodsNum(goodsNum);
        mCreatOrderReq.setInvoice(invoice);
        mCreatOrderReq.setOrderType(orderType);
        mCreatOrderReq.setGoodsValue(goodsValue);
        mCreatOrderReq.setGoodsWeight(goodsWeight);
        mCreatOrderReq.setPickerPhone(pickerPhone);
        mCreatOrderReq.setUid(uid);
        mCreatOrderReq.setType(type);
        mCreatOrderReq.setPickerName(pickerName);
        mCreatOrderReq.setRemarks(remarks);
        mCreatOrderReq.setErrandFee(errandFee);

        Gson gson = new Gson();
        String json = gson.toJson(mCreatOrderReq);
        Log.e("下单参数.....", json);
        mPresenterHome.creatOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean orderBean) {
                hideWaitDialog();
                if (orderBean.getResult().equals("0")) {
                    orderId = orderBean.getObjects();
                    showZhifuType();
                } else {
                    AppToast.showCenterText(getString(R.string.xiadanshibai));
                }
            }
        });

    }


    /**
     * Shown when the account has no pay password. OK closes it and opens the password setup
     * screen, and cancel only closes it.
     */
    private void showSetPwd() {
        if (mDialogSet == null) {
            mDialogSet = new Dialog(DaimaiActivity.this, R.style.dialog_bottom_style);
        }
        View contenView = View.inflate(DaimaiActivity.this, R.layout.dialog_base_layout, null);
        TextView tv_title = (TextView) contenView.findViewById(R.id.dialog_title);
        TextView tv_content = (TextView) contenView.findViewById(R.id.dialog_content_tv);
        TextView btn_cancel = (TextView) contenView.findViewById(R.id.dialog_btn_cancel);
        TextView btn_ok = (TextView) contenView.findViewById(R.id.dialog_btn_ok);

        tv_content.setText(getResources().getString(R.string.shezhipwd1));

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogSet.dismiss();


            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogSet.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });


        mDialogSet.setContentView(contenView);
        Window dialogWindow = mDialogSet.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (ScreenSizeUtil.getScreenWidth(DaimaiActivity.this) * 0.8);

        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialogSet.show();
    }


    /**
     * Asks "isPayPassword" for this uid. With result "0", type "0" leads to the setup prompt and
     * type "1" to the entry dialog. Other answers only hide the wait dialog.
     */
    private void checkPwd() {
        showWaitDialog();

        BaseReq mBaseReq = new BaseReq();
        mBaseReq.setCmd("isPayPassword");
        mBaseReq.setUid(uid);
        Gson gson = new Gson();
        String json = gson.toJson(mBaseReq);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {

                hideWaitDialog();
                Log.i("aaa", bean.getType() + "--");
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
     * On result "0" the entry dialog is closed and the balance payment starts; otherwise a
     * wrong-password toast is shown.
     */
    private void verifyPayPassword(String pwd) {
        showWaitDialog();


        VerifyPayReq mVerifyPayReq = new VerifyPayReq();
        mVerifyPayReq.setUid(uid);
        mVerifyPayReq.setPassword(pwd);

        Gson gson = new Gson();
        String json = gson.toJson(mVerifyPayReq);
        mPresenterHome.verifyPayPassword(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                Log.e("代买支付", new Gson().toJson(bean));
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    dialog.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });


    }

    /**
     * Pays totalMoney for orderId from the balance. Success follows the same route as the BeeCloud
     * success in mHandler. The insufficient-balance note gets its own message, and any other
     * failure gets a generic one.
     */
    private void pay() {
        showWaitDialog();
        YuEReq request = new YuEReq();
        request.setCmd("payOrder");
        request.setAmount(totalMoney);
        request.setUid(uid);
        request.setOrderNum(orderId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        Log.e("余额支付", json);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean mYuEBean) {
                Log.e("余额支付", new Gson().toJson(mYuEBean));
                hideWaitDialog();
                if (mYuEBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    mRxManager.post("order1", "cg");
                    Intent intent = new Intent(DaimaiActivity.this, OrderAct.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    DaimaiActivity.this.intent = new Intent(DaimaiActivity.this, DaiMaiWeijiedanActivity.class);
                    DaimaiActivity.this.intent.putExtra("id", orderId);
                    startActivity(DaimaiActivity.this.intent);
                    finish();
                } else if (mYuEBean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                    AppToast.showCenterText(getString(R.string.zhifushibai1));
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });
    }


    /**
     * Requests weight ranges with command "wight"; nothing is added when the result is not "0".
     */
    private void getWeight() {
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("wight");
        String json = new Gson().toJson(baseReq);
        mPresenterHome.getWight(json, new IViewSuccess<WightBean>() {
            @Override
            public void success(WightBean mWightData) {
                if (mWightData.getResult().equals("0")) {
                    for (int i = 0; i < mWightData.getDataList().size(); i++) {
                        WightBean.Wight wight = mWightData.getDataList().get(i);
                        // Each range becomes "min-max", for example a minimum of 0 and a maximum
                        // of 5 give "0-5".
                        wightList.add(wight.getMinweight() + "-" + wight.getMaxweight());
                    }
                }
            }
        });
    }


    /**
     * Strips '-', ':' and spaces and compares the remaining digits as longs. For "12:05" against
     * "12:30", 1205 < 1230 returns -1. Both strings must have the same layout and contain only
     * digits after stripping, or Long.valueOf throws.
     */
    public static int compare_date(String DATE1, String DATE2) {
        Long date1 = Long.valueOf(DATE1.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", ""));
        Long date2 = Long.valueOf(DATE2.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", ""));
        if (date1 > date2) {
            return 1;
        } else if (date1 < date2) {
            return -1;
        } else {
            return 0;
        }
    }

}
