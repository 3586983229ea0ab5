/*
 * Shows the details of one delivery order and lets the user send an extra amount for it from their
 * balance. initView reads the user id and the order id from the intent. setData loads the order
 * detail, starts the PayPal service and closes the screen when a non-empty "pingjia" event
 * arrives. Payment moves through a chain of dialogs, each routed back through onClick: amount
 * entry (showType1), method choice (showZhifuType), a server check that a pay password exists
 * (checkPwd), password entry (showType), password verification (checkPayPass), then the balance
 * payment (pay). The steps share state through fields: the entered amount in num, the chosen
 * method in payType, the input views, and the dialogs. getData must run before checkPayPass,
 * because getData creates the mPresenterOrder instance that the verification call reuses.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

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
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.PingZhengActivity;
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
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/**
 * Most views are bound by ButterKnife in onCreate. Dialog buttons are wired when each dialog is
 * built, and every click is sent to the single onClick switch.
 */
public class DaiSongPingjiaActivity extends BaseActivity {
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;

    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.namequ_tv)
    TextView mNamequTv;
    @BindView(R.id.phonequ_tv)
    TextView mPhonequTv;
    @BindView(R.id.address_shou_tv)
    TextView mAddressShouTv;
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;

    @BindView(R.id.quhuotimes_tv)
    TextView mQuhuotimesTv;
    @BindView(R.id.songdatimes_tv)
    TextView mSongdatimesTv;
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.goodsnum_tv)
    TextView mGoodsnumTv;
    @BindView(R.id.goodsmoney_tv)
    TextView mGoodsmoneyTv;
    @BindView(R.id.goodszhongliang_tv)
    TextView mGoodszhongliangTv;
    @BindView(R.id.paotuifei_stv)
    TextView mPaotuifeiStv;
    @BindView(R.id.fapiao_stv)
    TextView mFapiaoStv;
    @BindView(R.id.xiadantime_stv)
    TextView mXiadantimeStv;
    @BindView(R.id.jiedantime_stv)
    TextView mJiedantimeStv;
    @BindView(R.id.wanchegtime_stv)
    TextView mWanchegtimeStv;
    @BindView(R.id.beizhudsp_tv)
    TextView mBeizhusTv;

    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;

    @BindView(R.id.zhifu_tv)
    TextView mZhifuTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    /**
     * Comes from the "id" intent extra. It is the order id for the detail request and also the
     * order number sent with the payment.
     */
    private String orderId;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;

    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    private PresenterOrder mPresenterOrder;
    /**
     * Stays null until a detail response with result "0" arrives. onClick checks it before any
     * action that reads the order.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    private PresenterHome mPresenterHome;

    /**
     * The four dialogs are each created once on first use and then reused. Every show replaces the
     * content view with a newly inflated layout.
     */
    private Dialog mDialog;
    private Dialog dialog;
    private Dialog dialog1; //去支付
    private Dialog dialog2;
    /**
     * Amount field of the current amount dialog, reassigned each time showType1 inflates a new
     * layout.
     */
    EditText tv_content;
    /**
     * Password field of the current password dialog, reassigned by showType so onClick always
     * reads the visible input.
     */
    EditText tv_content1;
    private String uid;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_3)
    TextView tv_3;
    /**
     * Selected payment method: "yue", "card" or "paypal", set by the radio group in the method
     * dialog.
     */
    private String payType;
    /**
     * Raw amount text kept from the amount dialog until pay() sends it as the payment amount.
     */
    private String num;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_song_pingjia);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));
        // User id sent with the password check, the password verification and the payment.
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        mPresenterHome = new PresenterHome();
    }

    @Override
    protected void setData() {
        super.setData();
        getData();

        // Started here and stopped in onDestroy, so the service lives as long as this screen.
        PayPalHelper.getInstance().startPayPalService(this);

        mRxManager.on("pingjia", new Action1<String>() {
            @Override
            public void call(String msg) {
                // An empty message is ignored; any other text closes this screen.
                if (!msg.isEmpty()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(this);
        // Dismisses the shared tip dialog that tv_3 and tv_4 may have left open.
        TipDialog.INSTANCE.diss();
    }


    @Override
    protected void setListener() {
        super.setListener();
        mZhifuTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mWanchengTv.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These four cases dereference mOrderDetail, so they do nothing until the detail has
        // loaded. The payment and dialog buttons do not read it and pass through.
        if (mOrderDetail == null && (v.getId() == R.id.lainxiqishou_tv || v.getId() == R.id.wancheng_tv
                || v.getId() == R.id.chakanpingzheng || v.getId() == R.id.icon_image)) {
            return;
        }
        switch (v.getId()) {

            case R.id.lainxiqishou_tv: //联系骑手
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                String tel = "tel:" + mOrderDetail.getTell();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(tel));
                startActivity(intent);
                break;
            case R.id.wancheng_tv: //完成
                Intent intent1 = new Intent(getApplication(), PingjiaActivity.class);
                intent1.putExtra("orderId", mOrderDetail.getId());
                intent1.putExtra("driverId", mOrderDetail.getDriverid());
                intent1.putExtra("type", "代送评价");
                startActivity(intent1);
                break;
            // Entry point of the payment chain: opens the amount dialog.
            case R.id.zhifu_tv:
                showType1();
                break;

            case R.id.chakanpingzheng:
                Intent intent2 = new Intent(getApplication(), PingZhengActivity.class);
                intent2.putExtra("id", mOrderDetail.getId());
                startActivity(intent2);
                break;
            case R.id.icon_image: // 进入骑手详情
                Intent intent3 = new Intent(this, QishouInfoActivity.class);
                intent3.putExtra("id", mOrderDetail.getDriverid());
                intent3.putExtra("orderId", mOrderDetail.getId());
                intent3.putExtra("type", "order");
                startActivity(intent3);
                break;
            case R.id.dialog_btn_cancel: //取消
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok: //确定
                // An empty password is rejected. Otherwise it is MD5-hashed and only the hash is
                // sent for verification.
                String pay_pwd = tv_content1.getText().toString();
                if (pay_pwd.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                } else {
                    try {
                        checkPayPass(Md5Util.md5Encode(pay_pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.cancel:
                dialog2.dismiss();
                break;
            case R.id.dialog_btn_ok1:
                // Only emptiness is checked; the text is stored as typed and later sent as the
                // amount.
                num = tv_content.getText().toString();
                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                } else {
                    showZhifuType(num);
                    // The amount dialog closes only after the method dialog is up.
                    dialog2.dismiss();
                }

                break;

            case R.id.tv_3:
                TipDialog.INSTANCE.show(this, R.string.toast78_2);
                break;
            case R.id.tv_4:
                TipDialog.INSTANCE.show(this, R.string.toast79_3);
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.cancle_tv:
                // Only "yue" leads on, to the pay-password check. For "card" or "paypal" this
                // button does nothing.
                switch (payType) {
                    case "yue":
                        checkPwd();
                        break;

                }
                break;

        }
    }

    private void showZhifuType(String shuju) {
        // Resets the choice to balance each time the dialog opens, so a choice from an earlier
        // dialog does not carry over.
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(DaiSongPingjiaActivity.this, R.style.dialog_bottom_style);
        }
        // A new layout is inflated on every call, so the listeners below are attached again each
        // time.
        View view = View.inflate(DaiSongPingjiaActivity.this, R.layout.popup_window_zhifu, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg);
        ImageView iv = view.findViewById(R.id.cancel_iamge);
        TextView cancle_tv = view.findViewById(R.id.cancle_tv);
        TextView momey = view.findViewById(R.id.momey);
        // Shows the amount chosen in the previous dialog, prefixed with the currency symbol from
        // AppConfig.
        momey.setText(AppConfig.RMB + shuju);

        iv.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        payType = "yue";
                        break;
                    case R.id.rb2:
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width with bottom gravity, so the dialog sits along the bottom edge.
        attributes.width = ScreenSizeUtil.getScreenWidth(this);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        // Reassigned here so the OK handler in onClick reads this dialog's input and not an older
        // inflated view.
        tv_content1 = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = view.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = view.findViewById(R.id.dialog_btn_ok);


        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of the screen width; for example, a 1080-pixel-wide screen gives a 864-pixel dialog.
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void showType1() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_dashang, null);
        // Kept as a field because the OK button's handler in onClick reads this input.
        tv_content = view.findViewById(R.id.dialog_content_tv1);
        ImageView cancel = view.findViewById(R.id.cancel);
        TextView dialog_btn_ok = view.findViewById(R.id.dialog_btn_ok1);

        cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);

        dialog2.setContentView(view);

        Window window = dialog2.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        dialog2.show();
    }

    /*
        订单详情
    */
    private void getData() {
        // The wait dialog is hidden in the success callback. The presenter created here is also
        // used later by checkPayPass.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String orderDetail = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(orderDetail, new IViewSuccess<OrderDetailBean1>() {
            @Override
            public void success(OrderDetailBean1 data) {
                hideWaitDialog();
                // Only result "0" fills the views. Any other result just hides the wait dialog,
                // leaving mOrderDetail null.
                if (data.getResult().equals("0")) {
                    mOrderDetail = data.getOrder();
                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mAddressShouTv.setText(mOrderDetail.getDeliveraddress());
                    mNamequTv.setText(mOrderDetail.getPickername());
                    mPhonequTv.setText(mOrderDetail.getPickerphone());
                    mShounameTv.setText(mOrderDetail.getConsignee());
                    mShouphoneTv.setText(mOrderDetail.getConsigneephone());
                    mQuhuotimesTv.setText(mOrderDetail.getPurchasetime());
                    mSongdatimesTv.setText(mOrderDetail.getDeliverytime());
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mGoodsnumTv.setText(mOrderDetail.getGoodsnum());
                    mGoodsmoneyTv.setText(mOrderDetail.getGoodsvalue());
                    // The weight is shown as returned, with a "kg" suffix appended.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiStv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" shows R.string.shi; any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoStv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoStv.setText(getstring(R.string.fou));
                    }

                    mXiadantimeStv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeStv.setText(mOrderDetail.getReceivetime());
                    mWanchegtimeStv.setText(mOrderDetail.getCompletiontime());
                    // A null or empty remark shows the R.string.wu placeholder.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBeizhusTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhusTv.setText(mOrderDetail.getRemark());
                    }
                    // The image is requested only for a non-empty URL. On a load error Glide shows
                    // the zhuanzhang_touxiang drawable.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }
                    // An empty driver name falls back to the generic R.string.qishou label.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // The confirmation-time and update-time rows are shown only when the server
                    // sent a non-empty value; otherwise they are removed from the layout with
                    // GONE.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }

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

    //检测支付密码
    private void checkPayPass(String pay_pass) {
        // Receives the already hashed password. Uses mPresenterOrder, so it depends on getData
        // having run first.
        showWaitDialog();
        VerifyPayReq verifyPayReq = new VerifyPayReq();
        verifyPayReq.setPassword(pay_pass);
        verifyPayReq.setUid(uid);
        String s1 = new Gson().toJson(verifyPayReq);
        mPresenterOrder.verifyPayPassword(s1, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // On success the password dialog closes and payment starts. On failure the dialog
                // stays open so the password can be retried.
                if (baseBean.getResult().equals("0")) {
                    dialog.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    private void pay() {
        showWaitDialog();
        YuEReq yuEReq = new YuEReq();
        // The "payOrder" command carries the amount text from num and this screen's orderId as the
        // order number.
        yuEReq.setCmd("payOrder");
        yuEReq.setAmount(num);
        yuEReq.setUid(uid);
        yuEReq.setOrderNum(orderId);
        String yuE = new Gson().toJson(yuEReq);
        mPresenterHome.payYuE(yuE, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean yuEBean) {
                hideWaitDialog();
                // On success the method dialog closes; the amount dialog was already closed
                // earlier.
                if (yuEBean.getResult().equals("0")) {
                    dialog1.dismiss();

                    AppToast.showCenterText(getString(R.string.zhifucg));
                } else {
                    // The failure note is compared to one fixed server message to pick the
                    // specific R.string.zhifushibai1 toast. Every other failure shows the generic
                    // R.string.zhifushibai.
                    if(yuEBean.getResultNote().equals("余额不足，请选择其他支付方式")){
                        AppToast.showCenterText(getString(R.string.zhifushibai1));
                    }else{
                        AppToast.showCenterText(getString(R.string.zhifushibai));

                    }
                }
            }
        });
    }

    private void showSetPwd() {
        // Created on first use and reused, like the other dialogs.
        if (mDialog == null)
            mDialog = new Dialog(this, R.style.dialog_bottom_style);

        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_content_tv = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = view.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = view.findViewById(R.id.dialog_btn_ok);

        dialog_content_tv.setText(getResources().getString(R.string.shezhipwd1));
        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Opens the screen for setting a pay password. This screen does not resume the payment
        // afterwards, so the user starts again from the amount dialog.
        dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });

        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * 是否设置支付密码  1已设   0未设
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        // The reply's type field tells whether a pay password exists: "1" means set, "0" means not
        // set.
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);
        String s = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(s, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Type "0" asks the user to set a password; type "1" opens password entry. A
                // non-"0" result or any other type only hides the wait dialog.
                if (baseBean.getResult().equals("0")) {
                    switch (baseBean.getType()) {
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
        super.onActivityResult(requestCode, resultCode, data);
    }
}
