/*
 * Shows the details of a finished order, fetched by the id passed in the launching intent, and
 * lets the user send an extra payment for that order. getData fills the bound views from the
 * server reply and keeps the reply in mOrderDetail, which the click handlers need before they open
 * other screens. Payment runs as a chain of dialogs, all routed through onClick: an amount dialog
 * stores num, a method sheet stores payType, then the "yue" path checks that a pay password
 * exists, verifies its MD5 hash and calls pay, while "card" and "paypal" hand num and orderId to
 * other code. The fields num, payType, uid, orderId and the two dialog EditText references are
 * shared state that each step reads from the step before.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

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
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.PingZhengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.PingjiaDetailActivity;
import com.dorrivik.sbpt_user.activity.home.PayActivity;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 帶送已完成
 */
public class DaiSongYiwanchengActivity extends BaseActivity {

    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.address_shou_tv)
    TextView mAddressShouTv;
    @BindView(R.id.namequ_tv)
    TextView mNamequTv;
    @BindView(R.id.phonequ_tv)
    TextView mPhonequTv;
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;
    @BindView(R.id.quhuotime_tv)
    TextView mQuhuotimeTv;
    @BindView(R.id.songdatime_tv)
    TextView mSongdatimeTv;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.goodsnum_tv)
    TextView mGoodsnumTv;
    @BindView(R.id.goodsmoney_tv)
    TextView mGoodsmoneyTv;
    @BindView(R.id.goodszhongliang_tv)
    TextView mGoodszhongliangTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.wanchegtime_tv)
    TextView mWanchegtimeTv;
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @BindView(R.id.pingjiatime_tv)
    TextView mPingjiatimeTv;
    @BindView(R.id.chakanpingjia)
    LinearLayout mChakanpingjia;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;

    /**
     * Password-entry dialog built by showType; it is dismissed by its cancel button and after a
     * successful check in checkPayPass.
     */
    private Dialog dialog;

    private PresenterHome mPresenterHome;
    /**
     * Created in getData rather than initView, so checkPayPass depends on getData having run
     * first.
     */
    private PresenterOrder mPresenterOrder;

    /**
     * Read from the "id" intent extra; used as the order id in the detail request and as the order
     * number in every payment request.
     */
    private String orderId;
    private String uid;
    /**
     * One of "yue", "card" or "paypal"; reset to "yue" each time the method sheet opens, so
     * confirming without touching the radio group takes the "yue" branch.
     */
    private String payType;
    /**
     * Amount text exactly as typed in the amount dialog; it is only checked for being non-empty,
     * never parsed, before it is sent as the payment amount.
     */
    private String num;
    /**
     * Null until the detail request returns result "0"; the click handlers that open other screens
     * break out early while it is null.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    /**
     * Points at the EditText of the most recent password dialog from showType; the dialog_btn_ok
     * branch of onClick reads it.
     */
    EditText tv_content1;
    /**
     * Points at the EditText of the most recent amount dialog from showType1; the dialog_btn_ok1
     * branch reads it.
     */
    EditText tv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_song_yiwancheng);
        // Fills the @BindView fields from the layout just set; it must follow setContentView so
        // that the ids resolve.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0,getstring(R.string.daisong));
        uid = PreferenceManager.getInstance().getUid();
        // A missing extra leaves orderId null, and that null is then serialized into every
        // request.
        orderId = getIntent().getStringExtra("id");
        mPresenterHome = new PresenterHome();
        getData();
    }

    @Override
    protected void setData() {
        super.setData();
        // Started here and stopped in onDestroy, so the PayPal service lives as long as this
        // activity.
        PayPalHelper.getInstance().startPayPalService(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Every bound view uses the activity itself as listener, so all taps land in onClick
        // below.
        mWanchengTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        mChakanpingjia.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Handles both the bound views and the buttons inside the dialogs, because showType,
        // showType1 and showZhifuType register this activity as their listener.
        switch (v.getId()) {
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.icon_image:
                if (mOrderDetail == null) break;
                Intent intent = new Intent(this,QishouInfoActivity.class);
                intent.putExtra("id",mOrderDetail.getDriverid());
                intent.putExtra("orderId",mOrderDetail.getId());
                intent.putExtra("type","order");
                startActivity(intent);
                break;
            case R.id.lainxiqishou_tv://点击联系骑手
                if (mOrderDetail == null) break;
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));

                startActivity(phoneIntent);
                break;
            case R.id.chakanpingzheng:
                if (mOrderDetail == null) break;
                Intent intent1 = new Intent(getApplication(),PingZhengActivity.class);
                intent1.putExtra("id",mOrderDetail.getId());
                startActivity(intent1);
                break;
            case R.id.chakanpingjia:
                if (mOrderDetail == null) break;
                Intent intent2 = new Intent(getApplication(),PingjiaDetailActivity.class);
                intent2.putExtra("id",mOrderDetail.getId());
                startActivity(intent2);
                break;
            case R.id.wancheng_tv:
                // Starts the payment chain by asking for an amount.
                showType1();
                break;
            case R.id.dialog_btn_ok://点击之后
                // Read from the EditText of the password dialog currently open, which showType put
                // in tv_content1.
                String password = tv_content1.getText().toString();
                if (password.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                } else {
                    try {
                        // Only the MD5 hash of the password is sent; if hashing throws, the trace
                        // is printed and no request is made.
                        checkPayPass(Md5Util.md5Encode(password));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.cancle_tv:
                // Chooses the route by the method picked in the sheet from showZhifuType.
                switch (payType) {
                    case "yue":
                        checkPwd();//判断密码
                        break;
                    case "card":
                        // Card payments happen on PayActivity, which receives the typed amount and
                        // the order id.
                        Intent intent3 = new Intent(new Intent(getApplication(), PayActivity.class));
                        intent3.putExtra("money", num);
                        intent3.putExtra("id", orderId);
                        startActivity(intent3);
                        break;
                    case "paypal":
                        // The PayPal flow runs inside PayPalHelper, using num as the amount.
                        PayPalHelper.getInstance().doPayPalPay(this, num, getString(R.string.dashangqishou));
                        break;
                }
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.cancel:
                dialog2.dismiss();
                break;
            case R.id.dialog_btn_ok1:
                // Stored in the field because pay, postNonce and the card and PayPal branches all
                // read the amount later.
                num = tv_content.getText().toString();

                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                } else {
                    // The method sheet opens first and the amount dialog closes after it; an empty
                    // amount leaves the amount dialog open for another try.
                    showZhifuType(num);
                    dialog2.dismiss();
                }
                break;
        }
    }

    /**
     * Bottom sheet for choosing the payment method; pay and postNonce dismiss it on success.
     */
    private Dialog dialog1;

    /**
     * Shows ss, the amount just typed, and lets the user choose how to pay it; the confirm button
     * leads back to the cancle_tv branch of onClick.
     */
    private void showZhifuType(String ss) {
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        // The layout is inflated again on every call and replaces the dialog's content, so the
        // radio group starts with fresh state each time while the Dialog object is reused.
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = view.findViewById(R.id.rg);
        ImageView cancel_image = view.findViewById(R.id.cancel_iamge);
        TextView cancel_tv = view.findViewById(R.id.cancle_tv);
        TextView q_money = view.findViewById(R.id.momey);
        // The amount is prefixed with AppConfig.RMB, e.g. "12" becomes AppConfig.RMB + "12".
        q_money.setText(AppConfig.RMB + ss);
        cancel_image.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        // Each change of the checked button overwrites payType; ids outside rb1 to rb3 leave it
        // unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        //余额支付
                        payType = "yue";
                        break;
                    case R.id.rb2:
                        //会员卡
                        payType = "card";
                        break;
                    case R.id.rb3:
                        //PayPal支付
                        payType = "paypal";
                        break;
                }
            }
        });
        dialog1.setContentView(view);
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Uses the full screen width and, with BOTTOM gravity, sits at the bottom of the screen.
        lp.width = ScreenSizeUtil.getScreenWidth(DaiSongYiwanchengActivity.this);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /**
     * Amount-entry dialog built by showType1.
     */
    private Dialog dialog2;

    /**
     * Builds the pay-password dialog; checkPwd calls it only when the server reports that a
     * password is set.
     */
    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView tv_title = view.findViewById(R.id.dialog_title);
        // Repointing the field here lets onClick read the newest dialog's input, since each call
        // inflates a new view.
        tv_content1 = view.findViewById(R.id.dialog_content_tv);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.dialog_btn_ok);

        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, truncated, e.g. 1080 px gives 864 px.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Builds the amount dialog that opens the payment chain; its confirm and close buttons are
     * handled in onClick.
     */
    private void showType1() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_dashang, null);
        tv_content = view.findViewById(R.id.dialog_content_tv1);
        ImageView cancel = view.findViewById(R.id.cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.dialog_btn_ok1);
        cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        dialog2.setContentView(view);
        Window dialogWindow = dialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog2.show();
    }


    /**
     * 获取订单详情
     */
    private void getData() {
        // The wait dialog is hidden only inside the success callback.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq mBaseReq1 = new OrderDetailReq();
        mBaseReq1.setOrderId(orderId);

        Gson gson1 = new Gson();
        String params1 = gson1.toJson(mBaseReq1);
        mPresenterOrder.getOrderDetail(params1, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean) {
                hideWaitDialog();
                // "0" means success; on any other result no view is filled and mOrderDetail stays
                // null.
                if (orderDetailBean.getResult().equals("0")) {
                    mOrderDetail = orderDetailBean.getOrder();

                    // With an empty icon URL nothing is loaded, so the layout's own image stays; a
                    // failed load shows the zhuanzhang_touxiang drawable.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide
                                .with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions()
                                        .error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    // An empty name falls back to the qishou string resource.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mAddressShouTv.setText(mOrderDetail.getDeliveraddress());
                    mNamequTv.setText(mOrderDetail.getPickername());
                    mPhonequTv.setText(mOrderDetail.getPickerphone());
                    mShounameTv.setText(mOrderDetail.getConsignee());
                    mShouphoneTv.setText(mOrderDetail.getConsigneephone());
                    mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongdatimeTv.setText(mOrderDetail.getDeliverytime());

                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mGoodsnumTv.setText(mOrderDetail.getGoodsnum());
                    mGoodsmoneyTv.setText(mOrderDetail.getGoodsvalue());
                    // The weight is appended with a "kg" suffix, e.g. "2" shows as "2kg".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");

                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // Invoice value "0" shows the shi string; every other value shows the fou
                    // string.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }

                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchegtimeTv.setText(mOrderDetail.getCompletiontime());

                    // A null or empty remark shows the wu string.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }

                    mPingjiatimeTv.setText(mOrderDetail.getTalktime());
                    // The row holding this time is hidden entirely when the value is null or
                    // empty, rather than showing a blank.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }
                    // Same rule as above for the uptime row.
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
     * Sends the hashed password and uid to the server; only a result of "0" moves on to pay.
     */
    private void checkPayPass(String payPsd) {
        showWaitDialog();
        VerifyPayReq req = new VerifyPayReq();
        req.setPassword(payPsd);
        req.setUid(uid);

        Gson gson1 = new Gson();
        String params1 = gson1.toJson(req);

        mPresenterOrder.verifyPayPassword(params1, new IViewSuccess<BaseBean>() {

            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    // The password dialog is closed before the payment request goes out.
                    dialog.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    /**
     * 支付
     */
    private void pay() {
        // Pays the typed amount from the "yue" route with the "payOrder" command, linked to this
        // order.
        showWaitDialog();
        YuEReq yuEReq = new YuEReq();
        yuEReq.setCmd("payOrder");
        yuEReq.setAmount(num);
        yuEReq.setUid(uid);
        yuEReq.setOrderNum(orderId);
        Gson gson = new Gson();
        String params = gson.toJson(yuEReq);

        mPresenterHome.payYuE(params, new IViewSuccess<YuEBean>() {

            @Override
            public void success(YuEBean yuEBean) {
                hideWaitDialog();
                if (yuEBean.getResult().equals("0")) {
                    // Success closes the method sheet but keeps this activity open.
                    dialog1.dismiss();
                    AppToast.showCenterText(getString(R.string.zhifucg));
                } else if (yuEBean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                    AppToast.showCenterText(getString(R.string.zhifushibai1));
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });
    }

    private Dialog mDialog;

    /**
     * Prompts the user to set a pay password and opens SetPayPwdActivity if they agree.
     */
    private void showSetPwd() {
        if (mDialog == null) {
            mDialog = new Dialog(DaiSongYiwanchengActivity.this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(DaiSongYiwanchengActivity.this, R.layout.dialog_base_layout, null);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.dialog_btn_ok);

        tv_content.setText(getResources().getString(R.string.shezhipwd1));
        // Anonymous listeners are used here because this layout reuses the dialog_btn_cancel and
        // dialog_btn_ok ids; routing them to onClick would dismiss the password dialog or read
        // tv_content1 instead.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });

        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * Asks the server whether the user has a pay password, before any password is requested.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq mBaseReqget = new BaseReq();
        mBaseReqget.setCmd("isPayPassword");
        mBaseReqget.setUid(uid);
        Gson gsonget = new Gson();
        String paramsget = gsonget.toJson(mBaseReqget);

        mPresenterHome.checkPwd(paramsget, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean modeBeane) {
                hideWaitDialog();
                if (modeBeane.getResult().equals("0")) {
                    // Type "0" shows the set-password prompt and "1" shows password entry; any
                    // other type, or a result other than "0", does nothing beyond hiding the wait
                    // dialog.
                    switch (modeBeane.getType()) {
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
        // Passes results straight to the superclass; nothing here reads them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts nonce under the "paymentMN" key together with the amount, uid and order number; on
     * result "0" it closes the method sheet and finishes this activity.
     */
    private void postNonce(final String nonce) {
        showWaitDialog();

        Map<String, String> params = new HashMap<>();
        params.put("amount", num);
        params.put("uid", uid);
        params.put("paymentMN", nonce);
        params.put("orderNumber", orderId);


        mPresenterHome.userPaypalExecut(params, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean paymentBean) {
                hideWaitDialog();

                if (paymentBean.getResult().equals("0")) {
                    dialog1.dismiss();
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });
    }


}
