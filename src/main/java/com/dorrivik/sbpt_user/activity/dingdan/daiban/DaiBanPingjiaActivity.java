/*
 * Shows the details of an errand order loaded by the id passed in the intent, and offers calling
 * the rider, opening the rider's profile, rating the order and paying an extra amount. The detail
 * request runs from initView and fills mOrderDetail, which the call, profile and rating actions
 * need. Payment is a chain of dialogs: an amount dialog, then a method dialog, then for balance a
 * check that a pay password exists, then password entry, server verification of its MD5 hash and
 * finally the balance payment. A "pingjia" event from mRxManager closes the screen, and the PayPal
 * service is started in setData and stopped in onDestroy.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.PingjiaActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.reqbean.order.VerifyPayReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PayPalHelper;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/**
 * 代办评价
 */
public class DaiBanPingjiaActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate; they are null before bind runs.
     */
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.zhifu_tv)
    TextView mZhifuTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.namequ_tv)
    TextView mNamequTv;
    @BindView(R.id.phonequ_tv)
    TextView mPhonequTv;
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.quhuotime_tv)
    TextView mQuhuotimeTv;
    @BindView(R.id.songdatime_tv)
    TextView mSongdatimeTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.wanchegtime_tv)
    TextView mWanchegtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    /**
     * Both inputs are reassigned each time their dialog is built, so onClick always reads the
     * field from the most recently inflated amount or password dialog.
     */
    EditText tv_content;
    EditText tv_content1;
    /**
     * All four dialogs are created lazily once and then reused; each show replaces the content
     * view with a freshly inflated layout.
     */
    private Dialog mDialog2;
    private Dialog dialog;
    private PresenterHome mPresenterHome;
    private String uid;
    private Dialog dialog1;
    /**
     * Amount text exactly as typed in the amount dialog; pay() sends this string unchanged.
     */
    private String num;
    /**
     * Taken from the "id" intent extra; it is the key for the detail request and is also sent as
     * the order number in the balance payment.
     */
    private String orderId;
    private Dialog dialog2;
    /**
     * Stays null until the detail request returns result "0"; onClick ignores the actions that
     * need it until then.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    /**
     * Created in getData, so checkPayPass relies on getData having already run from initView.
     */
    private PresenterOrder mPresenterOrder;
    /**
     * Reset to "yue" each time the method dialog opens, then changed by the radio group.
     */
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_pingjia);
        // Binding must follow setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        // The stored uid goes into the password-existence check, the password verification and the
        // payment request.
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");

        mPresenterHome = new PresenterHome();

        // The request is asynchronous; the views stay empty until its callback fills them.
        getData();
    }

    @Override
    protected void setData() {
        super.setData();

        // Paired with stopPayPalService in onDestroy, so the service lives as long as this screen.
        PayPalHelper.getInstance().startPayPalService(DaiBanPingjiaActivity.this);

        // Only non-empty payloads finish the screen; an empty string is ignored.
        mRxManager.on("pingjia", new Action1<String>() {
            @Override
            public void call(String s) {
                //代办评价成功后结束该页面
                if (!s.isEmpty()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(DaiBanPingjiaActivity.this);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // The payment button works without loaded details; the other three listeners depend on
        // mOrderDetail.
        mZhifuTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mWanchengTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Call, rate and profile taps are dropped while details are still loading or after a
        // failed load; the payment and dialog buttons pass through.
        if (mOrderDetail == null && (v.getId() == R.id.lainxiqishou_tv || v.getId() == R.id.wancheng_tv
                || v.getId() == R.id.icon_image)) {
            return;
        }
        switch (v.getId()) {
            case R.id.zhifu_tv:
                showType1();

                break;
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL opens the dialer with the rider's number filled in and leaves
                // placing the call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mOrderDetail.getTell());
                intent.setData(data);
                startActivity(intent);

                break;
            case R.id.wancheng_tv:
                Intent intent2 = new Intent(getApplication(), PingjiaActivity.class);
                intent2.putExtra("orderId", mOrderDetail.getId());
                intent2.putExtra("driverId", mOrderDetail.getDriverid());
                // The fixed label tells the rating screen which kind of order it is rating.
                intent2.putExtra("type", "代办评价");
                startActivity(intent2);

                break;
            case R.id.icon_image:
                Intent intent3 = new Intent(DaiBanPingjiaActivity.this, QishouInfoActivity.class);
                intent3.putExtra("id", mOrderDetail.getDriverid());
                intent3.putExtra("orderId", mOrderDetail.getId());
                intent3.putExtra("type", "order");
                startActivity(intent3);
                break;
            // Buttons inside the dialogs register this activity as their listener, so their clicks
            // arrive here too.
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                String payPass = tv_content1.getText().toString();
                // Only emptiness is checked; any non-empty text is hashed and sent for
                // verification.
                if (payPass.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                    return;
                }
                try {
                    // The password is sent only as an MD5 hash; if hashing throws, the trace is
                    // printed and no request is made.
                    checkPayPass(Md5Util.md5Encode(payPass));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.dialog_btn_ok1:
                num = tv_content.getText().toString();
                // An empty amount keeps the dialog open with a prompt; the text is not parsed, so
                // the value goes to the method dialog and payment as typed.
                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                    return;
                }
                // The method dialog is shown before this one closes; for an amount of "5" it shows
                // "$5".
                showZhifuType(num);
                dialog2.dismiss();
                break;
            case R.id.cancel:
                dialog2.dismiss();
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.cancle_tv:
                // Of the radio group's choices, only "yue" starts a payment flow here, via
                // checkPwd.
                switch (payType) {
                    case "yue":
                        checkPwd();
                        break;
                    case "wx":
                        AppToast.showBottom("微信支付");

                        break;
                    case "zfb":
                        AppToast.showBottom("支付宝支付");

                        break;
                }
                break;

        }
    }

    /**
     * 选择支付方式
     */
    private void showZhifuType(String num) {
        // Reset on every open so a method chosen in an earlier visit is not carried over.
        payType = "yue";
        if (dialog1 == null)
            dialog1 = new Dialog(DaiBanPingjiaActivity.this, R.style.dialog_bottom_style);
        // Reinflating gives a new RadioGroup each time, so the change listener below is registered
        // again on every open.
        View view = View.inflate(DaiBanPingjiaActivity.this, R.layout.popup_window_zhifu, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg);
        ImageView cancel_iamge = view.findViewById(R.id.cancel_iamge);
        TextView cancle_tv = view.findViewById(R.id.cancle_tv);
        TextView momey = view.findViewById(R.id.momey);
        // The amount is shown with a "$" prefix and no formatting.
        momey.setText("$" + num);


        cancel_iamge.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1://余额支付
                        payType = "yue";
                        break;
                    case R.id.rb2://信用卡支付
                        payType = "card";
                        break;
                    case R.id.rb3:
                        payType = "paypal";
                        break;
                }
            }
        });
        dialog1.setContentView(view);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width with bottom gravity makes this dialog sit along the bottom edge.
        params.width = ScreenSizeUtil.getScreenWidth(DaiBanPingjiaActivity.this);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /**
     * 输入支付密码
     */
    private void showType() {
        if (dialog == null)
            dialog = new Dialog(DaiBanPingjiaActivity.this, R.style.dialog_bottom_style);
        View view = View.inflate(DaiBanPingjiaActivity.this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        tv_content1 = (EditText) view.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Eighty percent of the screen width, for example 1080 px gives 864 px, centred on screen.
        params.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 设置需要支付的金额
     */
    private void showType1() {
        if (dialog2 == null)
            dialog2 = new Dialog(DaiBanPingjiaActivity.this, R.style.dialog_bottom_style);
        // The amount dialog reuses dialog2 but gets a new view and a new tv_content on every open.
        View view = View.inflate(DaiBanPingjiaActivity.this, R.layout.dialog_base_layout_dashang, null);

        tv_content = (EditText) view.findViewById(R.id.dialog_content_tv1);
        ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
        TextView dialog_btn_ok = (TextView) view.findViewById(R.id.dialog_btn_ok1);
        cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog2.show();
    }

    /**
     * 代办详情
     */
    private void getData() {
        // Hidden again in the success callback; the wait dialog stays up if success is never
        // called.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String toJson = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(toJson, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 result) {
                hideWaitDialog();
                // Any result other than "0" leaves every field blank and mOrderDetail null.
                if (result.getResult().equals("0")) {
                    mOrderDetail = result.getOrder();

                    // The avatar loads only when a URL is present; if the load fails, Glide shows
                    // the error drawable.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }

                    // With an empty rider name, the generic rider label is shown instead.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mNamequTv.setText(mOrderDetail.getConsignee());
                    mPhonequTv.setText(mOrderDetail.getConsigneephone());
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongdatimeTv.setText(mOrderDetail.getDeliverytime());
                    // The errand fee is displayed as returned, after a "$" prefix.
                    mPaotuifeiTv.setText("$" + mOrderDetail.getErrandfee());
                    // Invoice value "0" shows R.string.shi; any other value shows R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchegtimeTv.setText(mOrderDetail.getCompletiontime());
                    // A missing or empty remark shows R.string.wu instead.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }

                    //配送员确认时间
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }

                    // Like the confirm time above, the whole row is hidden when the value is null
                    // or empty rather than shown blank.
                    if (mOrderDetail.getUptime() != null && !mOrderDetail.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    } else {
                        mUptimeLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 校验支付密码是否正确
     */
    private void checkPayPass(String md5password) {
        // Runs after the password dialog's OK button; mPresenterOrder was set up by getData.
        showWaitDialog();
        VerifyPayReq req = new VerifyPayReq();
        req.setPassword(md5password);
        req.setUid(uid);
        String reqt = new Gson().toJson(req);
        mPresenterOrder.verifyPayPassword(reqt, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                // On success the password dialog closes and payment starts at once; on failure it
                // stays open so the user can retry.
                if (result.getResult().equals("0")) {
                    dialog.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    /**
     * 余额支付
     */
    private void pay() {
        showWaitDialog();
        YuEReq req = new YuEReq();
        // The request carries command "payOrder", the typed amount, the user id and the order id
        // as the order number.
        req.setCmd("payOrder");
        req.setAmount(num);
        req.setUid(uid);
        req.setOrderNum(orderId);
        String req1 = new Gson().toJson(req);
        mPresenterHome.payYuE(req1, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean result) {
                hideWaitDialog();
                if (result.getResult().equals("0")) {
                    // Only the method dialog is closed here; the password dialog was already
                    // closed before pay() was called.
                    dialog1.dismiss();
                    AppToast.showCenterText(getString(R.string.zhifucg));
                } else {
                    // The note is compared verbatim with the server's text to pick the specific
                    // failure toast; any other wording gets the generic one.
                    if (result.getResultNote().equals("余额不足，请选择其他支付方式")) {
                        AppToast.showCenterText(getString(R.string.zhifushibai1));
                    } else {
                        AppToast.showCenterText(getString(R.string.zhifushibai));
                    }
                }
            }
        });
    }

    /**
     * 设置支付密码
     */
    private void showSetPwd() {
        // Shown when checkPwd reports that no pay password exists yet.
        if (mDialog2 == null)
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        content.setText(getResources().getString(R.string.shezhipwd1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        // Opens the password setup screen with startActivity, so payment does not resume
        // afterwards; the user starts again from the payment button.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();

                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });
        mDialog2.setContentView(view);
        Window window = mDialog2.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenSizeUtil.getScreenWidth(DaiBanPingjiaActivity.this) * 0.8);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        mDialog2.show();
    }

    /**
     * 判读是否存在支付密码
     */
    private void checkPwd() {
        // Asks the server, with command "isPayPassword" and the uid, whether this user has a pay
        // password.
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);
        String req2 = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(req2, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                if (result.getResult().equals("0")) {
                    // Type "0" leads to password setup and type "1" to password entry; any other
                    // type, or a result other than "0", only hides the wait dialog.
                    switch (result.getType()) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here; the call only passes through to the base class.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
