/*
 * Shows one errand-purchase order, whose id arrives as the "id" intent extra, and lets the
 * customer pay an amount from their balance. initView reads the uid and order id, then getData
 * loads the order through PresenterOrder and fills the bound views; until that succeeds
 * mOrderDetail stays null and the order-dependent buttons do nothing. Payment runs as a chain of
 * dialogs sharing num and payType: amount entry (dialog2), a method sheet (dialog1), a server
 * check that a pay password exists, password entry (dialog), password verification, and finally
 * the balance payment. A non-empty "pingjia" event on mRxManager closes the screen.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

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
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

public class DaiMaiPingjiaActivity extends BaseActivity {
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.address_song_tv)
    TextView mAddressSongTv;
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;
    @BindView(R.id.maitime_tv)
    TextView mMaitimeTv;
    @BindView(R.id.songtime_tv)
    TextView mSongtimeTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.wanchengtime_tv)
    TextView mWanchengtimeTv;
    @BindView(R.id.biezhu_tv)
    TextView mBiezhuTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.huokuantime_tv)
    TextView mHuokuantimeTv;
    @BindView(R.id.zhifu_ll)
    LinearLayout mZhifuLl;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.zhifuhuokuan_tv)
    TextView mZhifuhuokuanTv;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.goodsnum_tv)
    TextView mGoodsnumTv;
    @BindView(R.id.goodszhongliang_tv)
    TextView mGoodszhongliangTv;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.zhifu_tv)
    TextView mZhifuTv;
    @BindView(R.id.zhifuhuokuan_ll)
    LinearLayout mZhifuhuokuanLl;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    private String uid;
    private PresenterOrder mPresenterOrder;
    private String orderId;
    private PresenterHome mPresenterHome;
    /**
     * dialog is the password entry, dialog1 the payment-method sheet, dialog2 the amount entry and
     * mDialog2 the prompt to create a pay password. Each is created on first use and then reused,
     * getting a freshly inflated content view every time it is shown.
     */
    private Dialog dialog, dialog1, dialog2,mDialog2;

    /**
     * Both are set only when their dialog is shown: tv_content by showType1 and tv_content1 by
     * showType. They point at the most recently inflated view, so onClick reads the dialog
     * currently on screen.
     */
    EditText tv_content,tv_content1;
    /**
     * Amount typed into the amount dialog. It is kept here because pay sends it later, after the
     * password round trips.
     */
    private String num;
    /**
     * Chosen payment method: "yue", "wx" or "zfb". showZhifuType resets it to "yue" every time the
     * sheet opens.
     */
    private String payType;
    /**
     * Null until getData gets a result of "0". onClick checks it before any action that reads
     * order fields.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_mai_pingjia);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0,getString(R.string.daimai));
        // uid and orderId have to be set before getData runs, because the detail request and later
        // payment requests are built from them.
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        mPresenterHome = new PresenterHome();
        // getData also creates mPresenterOrder, which checkPayPass relies on later. That is why
        // the load has to start here, before any payment step.
        getData();

    }

    @Override
    protected void setData() {
        super.setData();
        mRxManager.on("pingjia", new Action1<String>() {
            @Override
            public void call(String s) {
                // An empty string is ignored. Any other payload, such as one posted after a rating
                // is submitted, closes this screen.
                if (!s.isEmpty()) finish();
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The dialog buttons are wired separately, in the show methods, to this same onClick, so
        // one switch handles both the screen's buttons and the dialogs' buttons.
        mZhifuTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mWanchengTv.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // This guard covers only the four buttons that read mOrderDetail. The tip buttons, the pay
        // button and the dialog buttons stay active while the order is loading or after a load
        // that failed.
        if (mOrderDetail == null && (v.getId() == R.id.chakanpingzheng || v.getId() == R.id.lainxiqishou_tv
                || v.getId() == R.id.wancheng_tv || v.getId() == R.id.icon_image)) {
            return;
        }
        switch (v.getId()) {

            case R.id.tv_3:
                TipDialog.INSTANCE.show(this, R.string.toast78);

                break;
            case R.id.tv_4:
                TipDialog.INSTANCE.show(this, R.string.toast79);

                break;
            case R.id.zhifu_tv:
                showType1();

                break;
            case R.id.chakanpingzheng:
                Intent intent1 = new Intent(getApplication(), PingZhengActivity.class);
                intent1.putExtra("id", mOrderDetail.getId());
                startActivity(intent1);
                break;
            case R.id.lainxiqishou_tv:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the order's tell number prefilled. ACTION_DIAL needs no
                // call permission because the user still has to press call.
                Uri data = Uri.parse("tel:" + mOrderDetail.getTell());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.wancheng_tv:
                // The rating screen gets the order id, the driver id and a fixed type string that
                // tells it which kind of order is being rated.
                Intent intent2 = new Intent(getApplication(), PingjiaActivity.class);
                intent2.putExtra("orderId", mOrderDetail.getId());
                intent2.putExtra("driverId", mOrderDetail.getDriverid());
                intent2.putExtra("type", "代买评价");
                startActivity(intent2);

                break;
            case R.id.icon_image:
                Intent intent3 = new Intent(this, QishouInfoActivity.class);
                intent3.putExtra("id", mOrderDetail.getDriverid());
                intent3.putExtra("orderId", mOrderDetail.getId());
                intent3.putExtra("type", "order");
                startActivity(intent3);
                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_cancel1:
                dialog2.dismiss();
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.cancle_tv:
                // payType is set to "yue" in showZhifuType before the sheet containing cancle_tv
                // exists, so this switch never sees null. Only "yue" sends a request; it first
                // checks that a pay password exists.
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
            case R.id.dialog_btn_ok1:
                // Only an exactly empty field is rejected. Text such as spaces or "abc" passes and
                // is sent as the amount. The value is stored in num before the method sheet opens
                // so pay can use it.
                num = tv_content.getText().toString();
                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));

                } else {
                    showZhifuType(num);
                    dialog2.dismiss();
                }

                break;
            case R.id.dialog_btn_ok:
                String s = tv_content1.getText().toString();
                if (s.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));

                } else {
                    try {
                        // The password is sent as an MD5 hash, never as plain text. If hashing
                        // throws, the trace is printed and no request is made, so the dialog just
                        // stays open.
                        checkPayPass(Md5Util.md5Encode(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the method sheet at full screen width, docked to the bottom. For example, on a 1080 px
     * wide screen the sheet is 1080 px wide. s is only displayed here; the amount used for payment
     * is num.
     */
    private void showZhifuType(String s) {
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = view.findViewById(R.id.rg);
        ImageView close = view.findViewById(R.id.cancel_iamge);
        TextView cancel = view.findViewById(R.id.cancle_tv);
        TextView momey = view.findViewById(R.id.momey);
        momey.setText(AppConfig.RMB + s);
        close.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The listener fires only when the selection changes. If the user keeps the default
        // choice, payType stays "yue" from the reset above.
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
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenSizeUtil.getScreenWidth(this);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /**
     * Password dialog: it is centred and 80% of the screen width, so a 1080 px screen gives
     * (int)(1080 * 0.8) = 864 px. OK hands the text to the dialog_btn_ok branch of onClick.
     */
    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);

        TextView title = view.findViewById(R.id.dialog_title);
        tv_content1 = view.findViewById(R.id.dialog_content_tv);
        TextView cancla = view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = view.findViewById(R.id.dialog_btn_ok);
        cancla.setOnClickListener(this);
        ok.setOnClickListener(this);


        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Amount dialog, opened by the pay button. It uses the same centred 80% sizing as showType.
     * Its OK button is handled by the dialog_btn_ok1 branch of onClick.
     */
    private void showType1() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_goods, null);

        TextView title = view.findViewById(R.id.dialog_title);
        tv_content = view.findViewById(R.id.dialog_content_tv1);
        TextView cancla = view.findViewById(R.id.dialog_btn_cancel1);
        TextView ok = view.findViewById(R.id.dialog_btn_ok1);
        cancla.setOnClickListener(this);
        ok.setOnClickListener(this);


        dialog2.setContentView(view);
        Window dialogWindow = dialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog2.show();
    }

    /**
     * The wait dialog shown here is hidden only inside the success callback. Any result other than
     * "0" leaves every field blank and mOrderDetail null.
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String s = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(s, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean1) {
                hideWaitDialog();
                // Nothing is filled in unless the result is "0". Every view below reads the same
                // OrderDetail instance that onClick later uses.
                if (orderDetailBean1.getResult().equals("0")) {
                    mOrderDetail = orderDetailBean1.getOrder();
                    mBianhaoTv.setText(getstring(R.string.bianhao)+mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mAddressSongTv.setText(mOrderDetail.getDeliveraddress());
                    mShounameTv.setText(mOrderDetail.getConsignee());
                    mShouphoneTv.setText(mOrderDetail.getConsigneephone());
                    mMaitimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongtimeTv.setText(mOrderDetail.getDeliverytime());
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mGoodsnumTv.setText(mOrderDetail.getGoodsnum());

                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight()+"kg");
                    mPaotuifeiTv.setText(AppConfig.RMB+ mOrderDetail.getErrandfee());
                    // An invoice flag of "0" shows R.string.shi; any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));

                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchengtimeTv.setText(mOrderDetail.getCompletiontime());
                    // A null or empty remark shows R.string.wu instead of a blank line.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBiezhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBiezhuTv.setText(mOrderDetail.getRemark());

                    }
                    // An empty driver name falls back to the generic R.string.qishou label.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    // The goods-payment-time row appears only when that time is present. The
                    // driver-confirm row and the upload-time row below follow the same rule: null
                    // or empty hides the row.
                    if (mOrderDetail.getGoodspaytime() == null || mOrderDetail.getGoodspaytime().isEmpty()) {
                        mZhifuLl.setVisibility(View.GONE);
                    } else {
                        mZhifuLl.setVisibility(View.VISIBLE);
                        mHuokuantimeTv.setText(mOrderDetail.getGoodspaytime());
                    }
                    // An empty icon URL skips loading and leaves the layout's image in place. If a
                    // load fails, Glide shows the zhuanzhang_touxiang drawable.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions()
                                        .error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }

                    if (mOrderDetail.getDriverconfirmtime() == null
                            || mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.GONE);

                    } else {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    }
                    if (mOrderDetail.getUptime() == null || mOrderDetail.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.GONE);
                    } else {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    }
                    if (mOrderDetail.getGoodspay() == null || mOrderDetail.getGoodspay().isEmpty()) {
                        mZhifuhuokuanLl.setVisibility(View.GONE);
                    } else {
                        mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                        mZhifuhuokuanTv.setText(AppConfig.RMB+mOrderDetail.getGoodspay());
                    }
                    // goods payment is always shown as unit value times quantity; errand fee excludes it
                    mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                    mZhifuhuokuanTv.setText(AppConfig.RMB+ DecimalUtil.multiply(mOrderDetail.getGoodsvalue(),mOrderDetail.getGoodsnum()));
                    // The errand fee shown is the total errand fee minus goods value times
                    // quantity. For example, an errand fee of 30, a goods value of 5 and a
                    // quantity of 4 show a goods payment of 20 and an errand fee of 10.
                    mPaotuifeiTv.setText(AppConfig.RMB+ DecimalUtil.subtract(mOrderDetail.getErrandfee()+"",DecimalUtil.multiply(mOrderDetail.getGoodsvalue(),mOrderDetail.getGoodsnum())));
                }
            }
        });
    }

    /**
     * Runs only after the user enters a non-empty password. When the server accepts it, the
     * password dialog closes and pay starts at once. Any other result keeps the dialog open so the
     * user can retry.
     */
    private void checkPayPass(String s) {
        showWaitDialog();
        VerifyPayReq verifyPayReq = new VerifyPayReq();
        verifyPayReq.setPassword(s);
        verifyPayReq.setUid(uid);
        String s1 = new Gson().toJson(verifyPayReq);
        mPresenterOrder.verifyPayPassword(s1, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    // dialog is non-null here, because this callback follows a tap on a button
                    // inside that dialog.
                    dialog.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });

    }

    /**
     * Sends a "payOrder" command carrying the typed amount num, the user id and this screen's
     * orderId as the order number. On success the method sheet closes, and any earlier dialogs are
     * already gone.
     */
    private void pay() {
        showWaitDialog();
        YuEReq alipayReq = new YuEReq();
        alipayReq.setCmd("payOrder");
        alipayReq.setAmount(num);
        alipayReq.setUid(uid);
        alipayReq.setOrderNum(orderId);
        String s = new Gson().toJson(alipayReq);
        mPresenterHome.payYuE(s, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean yuEBean) {
                hideWaitDialog();
                if (yuEBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    dialog1.dismiss();

                } else {
                    // This exact result note gets its own message, zhifushibai1. Any other failure
                    // note gets the generic zhifushibai.
                    if (yuEBean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                        AppToast.showCenterText(getString(R.string.zhifushibai1));
                    } else {
                        AppToast.showCenterText(getString(R.string.zhifushibai));

                    }
                }
            }
        });

    }


    /**
     * Reached when the server reports that no pay password has been set. OK closes this prompt and
     * opens SetPayPwdActivity. The payment chain does not resume afterwards, so the user has to
     * start again from the pay button.
     */
    private void showSetPwd() {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout, null);

        TextView title = view.findViewById(R.id.dialog_title);
        TextView content = view.findViewById(R.id.dialog_content_tv);
        TextView cancla = view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = view.findViewById(R.id.dialog_btn_ok);

        content.setText(getResources().getString(R.string.shezhipwd1));
        cancla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });

        mDialog2.setContentView(view);
        Window dialogWindow = mDialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog2.show();
    }


    /**
     * Checks with the server ("isPayPassword") before asking for a password. A result other than
     * "0", or a type other than "0" or "1", hides the wait dialog and does nothing else.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);
        String s = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(s, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    // "0": no pay password set yet, "1": ask for it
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TipDialog.INSTANCE.diss();
    }
}
