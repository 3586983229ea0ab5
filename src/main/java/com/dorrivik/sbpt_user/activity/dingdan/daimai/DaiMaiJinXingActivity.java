/*
 * Shows one order fetched by the id in the launching intent, and lets the user pay a goods amount
 * from their balance, confirm completion, view the voucher, call or view the driver, or open the
 * refund screen. initView reads the uid and order id and calls getData, whose callback fills every
 * bound view and sets mOrderDetailBean, isPay and isUp. Until that callback runs, onClick ignores
 * the taps that need the detail. Payment is a chain of dialogs and server calls: amount dialog,
 * method sheet, a check that a payment password exists, the password dialog, password
 * verification, then the balance payment. Every dialog button except those of the set-password
 * dialog goes through the single onClick switch. Both payment and completion post an "order1"
 * event on mRxManager before finishing.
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
import com.dorrivik.sbpt_user.activity.dingdan.ShengqingtuikuanActivity;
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
import com.dorrivik.sbpt_user.reqbean.home.RefundReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.order.ConfirmOrderReq;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.reqbean.order.VerifyPayReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PayPalHelper;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.CustomDialog;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/**
 * Screen state lives in fields that the network callbacks write and onClick reads; each callback
 * acts on its data only when the result code is "0".
 */
public class DaiMaiJinXingActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    /**
     * Created in getData, so getData must run before checkPayPass or ConfirmOrder use it; initView
     * calls getData, which keeps that order.
     */
    private PresenterOrder mPresenterOrder;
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
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.goodsnum_tv)
    TextView mGoodsnumTv;
    @BindView(R.id.goodszhongliang_tv)
    TextView mGoodszhongliangTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    /**
     * Taken from the intent's "id" extra; it is the order id for the detail request and the order
     * number for the balance payment in pay().
     */
    private String orderId;
    @BindView(R.id.biezhu_tv)
    TextView mBiezhuTv;
    private TextView tvRightFinish;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    /**
     * Stays null until the detail request returns result "0"; onClick returns early for the four
     * taps that read it while it is still null.
     */
    OrderDetailBean1.OrderDetail mOrderDetailBean;
    @BindView(R.id.zhifu_tv)
    TextView mZhifuTv;
    /**
     * Read once from PreferenceManager; it goes into the password-check, password-verify, payment
     * and confirm requests.
     */
    private String uid;
    /**
     * Each dialog is created on first use and then reused; every show inflates a new content view
     * and sets it on the same Dialog.
     */
    private Dialog zhifuDialog, yanzhengDialog, jineDialog;
    private PresenterHome mPresenterHome;
    @BindView(R.id.huokuantime_tv)
    TextView mHuokuantimeTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.zhifu_ll)
    LinearLayout mZhifuLl;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    /**
     * Set to "1" when the detail has a non-empty goodspaytime, otherwise "0"; zhifu_tv opens the
     * amount dialog only while it is "0".
     */
    private String isPay = "0";
    /**
     * Copied from the detail's isUp, or "0" when that is null or empty; only "1" lets zhifu_tv and
     * wancheng_tv go on, and any value other than "0" or "1" makes wancheng_tv do nothing.
     */
    private String isUp = "0";
    private Dialog mDialog2;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.zhifuhuokuan_ll)
    LinearLayout mZhifuhuokuanLl;
    @BindView(R.id.zhifuhuokuan_tv)
    TextView mZhifuhuokuanTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    /**
     * num is the raw amount text from the amount dialog, checked only for emptiness; payType is
     * reset to "yue" each time the method sheet opens and is then changed by its radio buttons.
     */
    private String num, payType;
    /**
     * Both are reassigned each time showType1 or showType inflates its view, so onClick reads the
     * field of the dialog shown most recently.
     */
    EditText tv_content, tv_content1;// 金额、支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_mai_jin_xing);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daimai));

        // The title bar's right text view is shown and becomes the entry to the refund screen; its
        // clicks reach onClick as tv_right_finish.
        tvRightFinish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tvRightFinish.setVisibility(View.VISIBLE);
        tvRightFinish.setText(getstring(R.string.tuikuan));
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        mPresenterHome = new PresenterHome();
        // Starts the detail request; the fields the rest of the screen depends on are only set
        // when it answers.
        getData();
    }

    /**
     * 填充数据
     */
    protected void setData() {
        super.setData();
        // Started here and stopped in onDestroy, so the service is held for the whole life of this
        // screen instance.
        PayPalHelper.getInstance().startPayPalService(this);
        // Any non-empty payload on the "tuikuan" event closes this screen; an empty payload is
        // ignored.
        mRxManager.on("tuikuan", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
                    finish();
                }
            }
        });
    }

    /**
     * 添加监听事件
     */
    protected void setListener() {
        super.setListener();
        // These views, together with the buttons inside the payment dialogs, are all handled by
        // the one onClick switch.
        mZhifuTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mWanchengTv.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
        tvRightFinish.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // These four cases read mOrderDetailBean directly, so they are ignored until the detail
        // has loaded; tv_1, tv_2 and the dialog buttons still work before that.
        if (mOrderDetailBean == null && (id == R.id.icon_image || id == R.id.tv_right_finish
                || id == R.id.chakanpingzheng || id == R.id.lainxiqishou_tv)) {
            return;
        }
        switch (id) {
            case R.id.icon_image:   //司机信息
                Intent it4 = new Intent(getApplication(), QishouInfoActivity.class);
                // The driver screen receives the driver id, the order id and the marker "order"
                // under the type extra.
                it4.putExtra("id", mOrderDetailBean.getDriverid());
                it4.putExtra("orderId", mOrderDetailBean.getId());
                it4.putExtra("type", "order");
                startActivity(it4);
                break;
            case R.id.tv_1:
                TipDialog.INSTANCE.show(this, R.string.toast76);
                break;
            case R.id.tv_2:
                TipDialog.INSTANCE.show(this, R.string.toast77);
                break;
            case R.id.tv_right_finish:    //退款申请
                // Only the right-hand button of the confirmation dialog acts: it opens
                // ShengqingtuikuanActivity with the order id; the left one just closes the dialog.
                CustomDialog customDialog = new CustomDialog(this, "提示", "您可以在3分钟内取消订单，3分钟后订单无法取消。", "取消", "确定", new CustomDialog.onRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        Intent it1 = new Intent(getApplication(), ShengqingtuikuanActivity.class);
                        it1.putExtra("orderId", mOrderDetailBean.getId());
                        startActivity(it1);
                    }
                });
                customDialog.show();

                break;
            case R.id.chakanpingzheng:

                Intent it3 = new Intent(getApplication(), PingZhengActivity.class);
                it3.putExtra("id", mOrderDetailBean.getId());
                startActivity(it3);
                break;
            case R.id.wancheng_tv:
                // isUp only becomes "1" after a successful detail load, so mOrderDetailBean is
                // already set whenever ConfirmOrder is reached from here.
                switch (isUp) {
                    case "0":
                        AppToast.showCenterText(getString(R.string.weishangchaunpingzheng));

                        break;
                    case "1":
                        ConfirmOrder(mOrderDetailBean.getId());
                        break;
                }
                break;
            case R.id.zhifu_tv:
                // Three outcomes: voucher uploaded and unpaid opens the amount dialog; voucher
                // uploaded and paid shows the yizhifu toast; no voucher shows the same toast as
                // wancheng_tv.
                if (isUp.equals("1")) {
                    switch (isPay) {
                        case "0":
                            showType1();
                            break;
                        case "1":
                            AppToast.showCenterText(getstring(R.string.yizhifu));
                            break;

                    }

                } else {
                    AppToast.showCenterText(getString(R.string.weishangchaunpingzheng));
                }
                break;
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL only opens the dialer with the driver's number filled in; the user
                // still has to press call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mOrderDetailBean.getTell());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.dialog_btn_ok1:
                // Only emptiness is checked: text such as "12.5" passes, and so would any other
                // non-empty text, which then reaches the sheet and the payment request unchanged.
                num = tv_content.getText().toString();

                if (num.equals("")) {
                    AppToast.showCenterText(getResources().getString(R.string.qingshurujine));
                    return;
                }
                // The amount text is passed on for display in the method sheet; num keeps it for
                // the later payment request.
                showZhifuType(num);
                jineDialog.dismiss();
                break;

            case R.id.dialog_btn_cancel1:   //取消
                jineDialog.dismiss();
                break;
            case R.id.dialog_btn_cancel:   //取消
                yanzhengDialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                // The password field is the EditText from the latest showType inflation.
                String pwdNow = tv_content1.getText().toString();
                if (pwdNow.equals("")) {
                    AppToast.showCenterText(getResources().getString(R.string.mimabunnegweikong));
                    return;
                }
                try {
                    // Only the MD5 hash of the password is sent; if hashing throws, the trace is
                    // printed and no request is made, leaving the dialog open.
                    checkPayPass(Md5Util.md5Encode(pwdNow));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancel_iamge:  //取消
                zhifuDialog.dismiss();
                break;
            // Only the "yue" choice continues the chain, which first asks the server whether a
            // payment password exists.
            case R.id.cancle_tv:   //确认
                switch (payType) {
                    case "yue":   //余额支付
                        checkPwd();
                        break;
                    case "wx":    //微信支付
                        AppToast.showBottom("微信支付");
                        break;
                    case "zfb":     //支付宝支付
                        AppToast.showBottom("支付宝支付");

                        break;
                }

                break;
        }
    }

    private void showZhifuType(String num) {
        // Resetting here means a method picked the last time the sheet was open does not carry
        // over to this opening.
        payType = "yue";
        if (zhifuDialog == null) {
            zhifuDialog = new Dialog(DaiMaiJinXingActivity.this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(DaiMaiJinXingActivity.this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        ImageView cancle_iamge = (ImageView) view.findViewById(R.id.cancel_iamge);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView momey = (TextView) view.findViewById(R.id.momey);
        // The amount shows with the AppConfig.RMB prefix, e.g. "50" becomes RMB + "50", with no
        // formatting applied.
        momey.setText(AppConfig.RMB + num);
        cancle_iamge.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);
        // Only rb1, rb2 and rb3 change payType; any other checked id leaves the current value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:    //余额支付
                        payType = "yue";
                        break;
                    case R.id.rb2:    //微信支付
                        payType = "wx";
                        break;
                    case R.id.rb3:   //支付宝支付
                        payType = "zfb";
                        break;
                }
            }
        });
        zhifuDialog.setContentView(view);
        Window window = zhifuDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度
        wl.width = ScreenSizeUtil.getScreenWidth(DaiMaiJinXingActivity.this);
        // Full screen width plus bottom gravity places the sheet along the lower edge of the
        // screen.
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        zhifuDialog.show();
    }

    /**
     * 输入密码
     */
    private void showType() {

        if (yanzhengDialog == null) {
            yanzhengDialog = new Dialog(DaiMaiJinXingActivity.this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(DaiMaiJinXingActivity.this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        // The field is rebound to this new EditText, which the dialog_btn_ok case in onClick
        // reads.
        tv_content1 = (EditText) view.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        // onClick handles these two ids as the password dialog's buttons; showSetPwd reuses the
        // same ids and so sets its own listeners instead of passing this.
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        yanzhengDialog.setContentView(view);
        Window window = yanzhengDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置dialog的宽度为当前手机屏幕宽度的80%
        wl.width = (int) (ScreenSizeUtil.getScreenWidth(DaiMaiJinXingActivity.this) * 0.8);
        // On a screen 1080 pixels wide this gives 864; the int cast drops the fraction, so 1079
        // gives 863.
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        yanzhengDialog.show();
    }

    /**
     * 输入金额
     */
    private void showType1() {

        if (jineDialog == null) {
            jineDialog = new Dialog(DaiMaiJinXingActivity.this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(DaiMaiJinXingActivity.this, R.layout.dialog_base_layout_goods, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText(getResources().getString(R.string.tishi));
        // The amount field is rebound on every opening, so the dialog_btn_ok1 case reads the text
        // of the dialog now shown.
        tv_content = (EditText) view.findViewById(R.id.dialog_content_tv1);
        TextView dialog_btn_cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel1);
        TextView dialog_btn_ok = (TextView) view.findViewById(R.id.dialog_btn_ok1);
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        jineDialog.setContentView(view);
        Window window = jineDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置dialog的宽度为当前手机屏幕宽度的80%
        wl.width = (int) (ScreenSizeUtil.getScreenWidth(DaiMaiJinXingActivity.this) * 0.8);
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        jineDialog.show();
    }

    private void getData() {
        // The wait dialog is hidden only inside the success callback.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        Gson gson = new Gson();
        // Each request object is serialized to JSON with Gson and handed to the presenter as a
        // string.
        String strJson = gson.toJson(req);
        mPresenterOrder.getOrderDetail(strJson, new IViewSuccess<OrderDetailBean1>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Any other result leaves the views unfilled and mOrderDetailBean null, so the
                // guarded taps stay inert.
                if (bean.getResult().equals("0")) {
                    mOrderDetailBean = bean.getOrder();
                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetailBean.getId());
                    mAddressQuTv.setText(mOrderDetailBean.getBuyaddrss());
                    mAddressSongTv.setText(mOrderDetailBean.getDeliveraddress());
                    mShounameTv.setText(mOrderDetailBean.getConsignee());
                    mShouphoneTv.setText(mOrderDetailBean.getConsigneephone());
                    mMaitimeTv.setText(mOrderDetailBean.getPurchasetime());
                    mSongtimeTv.setText(mOrderDetailBean.getDeliverytime());
                    mGoodstypeTv.setText(mOrderDetailBean.getGoodstype());
                    mGoodsnumTv.setText(mOrderDetailBean.getGoodsnum());
                    // The weight is shown as returned with a "kg" suffix added.
                    mGoodszhongliangTv.setText(mOrderDetailBean.getGoodsweight() + "kg");
                    // An invoice value of "0" shows the shi string; every other value shows fou.
                    if (mOrderDetailBean.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetailBean.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetailBean.getReceivetime());
                    // A null or empty remark shows the wu string instead.
                    if (mOrderDetailBean.getRemark() != null && !mOrderDetailBean.getRemark().isEmpty()) {
                        mBiezhuTv.setText(mOrderDetailBean.getRemark());
                    } else {
                        mBiezhuTv.setText(getstring(R.string.wu));
                    }

                    // With no driver name, the generic qishou string is shown in its place.
                    if (mOrderDetailBean.getDrivername() != null && !mOrderDetailBean.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetailBean.getDrivername());
                    }else{
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    //货款支付
                    if (mOrderDetailBean.getGoodspaytime() != null && !mOrderDetailBean.getGoodspaytime().isEmpty()) {
                        mZhifuLl.setVisibility(View.VISIBLE);
                        mHuokuantimeTv.setText(mOrderDetailBean.getGoodspaytime());
                        isPay = "1";
                    } else {
                        mZhifuLl.setVisibility(View.GONE);
                        isPay = "0";
                    }
                    //头像
                    if (!mOrderDetailBean.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetailBean.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }

                    //骑手确认时间
                    if (mOrderDetailBean.getDriverconfirmtime() != null && !mOrderDetailBean.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetailBean.getDriverconfirmtime());

                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }

                    //是否上传了凭证
                    if (mOrderDetailBean.getIsUp() != null && !mOrderDetailBean.getIsUp().isEmpty()) {
                        isUp = mOrderDetailBean.getIsUp();
                    } else {
                        isUp = "0";
                    }

                    //是否上传了凭证 时间
                    if (mOrderDetailBean.getUptime() != null && !mOrderDetailBean.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetailBean.getUptime());
                    } else {
                        mUptimeLl.setVisibility(View.GONE);
                    }

                    //支付货款
                    if (mOrderDetailBean.getGoodspay() != null && !mOrderDetailBean.getGoodspay().isEmpty()) {
                        mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                        mZhifuhuokuanTv.setText(AppConfig.RMB+mOrderDetailBean.getGoodspay());
                    } else {
                        mZhifuhuokuanLl.setVisibility(View.GONE);
                    }
                    // The row is then made visible on every load, and its text is replaced with
                    // DecimalUtil.multiply of goodsvalue and goodsnum, so the goodspay text set
                    // above is not what stays on screen.
                    mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                    mZhifuhuokuanTv.setText(AppConfig.RMB+ DecimalUtil.multiply(mOrderDetailBean.getGoodsvalue(),mOrderDetailBean.getGoodsnum()));

                    // The fee text is DecimalUtil.subtract applied to errandfee, turned into a
                    // string by concatenation with "", and that same goods product.
                    mPaotuifeiTv.setText(AppConfig.RMB+DecimalUtil.subtract(mOrderDetailBean.getErrandfee()+"",DecimalUtil.multiply(mOrderDetailBean.getGoodsvalue(),mOrderDetailBean.getGoodsnum())));

                }
            }

        });
    }

    /**
     * 校验密码
     */
    private void checkPayPass(String pwdNow) {
        // The hash is sent together with the uid in a VerifyPayReq.
        showWaitDialog();
        VerifyPayReq req = new VerifyPayReq();
        req.setPassword(pwdNow);
        req.setUid(uid);
        Gson gson = new Gson();
        String strJson = gson.toJson(req);
        mPresenterOrder.verifyPayPassword(strJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                // On success the password dialog is closed and the balance payment starts;
                // otherwise the mimacuowu toast shows and the dialog stays open for another try.
                if (bean.getResult().equals("0")) {
                    yanzhengDialog.dismiss();
                    pay();

                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }

        });
    }

    private void pay() {
        showWaitDialog();
        YuEReq req = new YuEReq();
        // The amount is the raw num text and the order number is orderId; the request uses the cmd
        // "payOrder".
        req.setCmd("payOrder");
        req.setAmount(num);
        req.setUid(uid);
        req.setOrderNum(orderId);
        Gson gson = new Gson();
        String strJson = gson.toJson(req);
        mPresenterHome.payYuE(strJson, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean bean) {
                hideWaitDialog();
                // On success the method sheet is closed (the amount and password dialogs are
                // already closed), "order1" is posted with "111", and the screen finishes.
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    zhifuDialog.dismiss();
                    mRxManager.post("order1", "111");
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
     * 确认完成
     */
    private void ConfirmOrder(String orderId) {
        showWaitDialog();
        ConfirmOrderReq req = new ConfirmOrderReq();
        // The order id is sent in the request's goodsId field, together with the uid.
        req.setGoodsId(orderId);
        req.setUid(uid);
        Gson gson = new Gson();
        String strJson = gson.toJson(req);
        mPresenterOrder.confirmOrder(strJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                // On success "order1" is posted with "cg", a different payload from the "111" that
                // pay() posts, before finishing; any other result shows the chongshi toast and
                // keeps the screen open.
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getResources().getString(R.string.tijiaochneggong));
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(R.string.chongshi);
                }

            }

        });
    }

    /**
     * 弹设密码弹窗
     */
    private void showSetPwd() {
        // Created once and reused; a fresh content view is set on each opening.
        if (mDialog2 == null) {
            mDialog2 = new Dialog(DaiMaiJinXingActivity.this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(DaiMaiJinXingActivity.this, R.layout.dialog_base_layout, null);

        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        dialog_content_tv.setText(getResources().getString(R.string.shezhipwd1));
        // Anonymous listeners are needed here: these button ids match the password dialog's, so
        // routing them through onClick would act on yanzhengDialog instead.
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
                // SetPayPwdActivity is started without waiting for a result, so after setting a
                // password the user has to confirm the payment again.
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });
        mDialog2.setContentView(view);
        Window window = mDialog2.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置dialog的宽度为当前手机屏幕宽度的80%
        wl.width = (int) (ScreenSizeUtil.getScreenWidth(DaiMaiJinXingActivity.this) * 0.8);
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        mDialog2.show();
    }

    private void checkPwd() {
        showWaitDialog();
        BaseReq req = new BaseReq();
        // The request uses the cmd "isPayPassword" and sends only the uid.
        req.setCmd("isPayPassword");
        req.setUid(uid);
        Gson gson = new Gson();
        String strJson = gson.toJson(req);
        mPresenterHome.checkPwd(strJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {// type: 0没支付密码 1 有支付密码
                    // Any result other than "0", or any type other than "0" or "1", only hides the
                    // wait dialog.
                    switch (bean.getType()) {
                        case "0":// 0没支付密码
                            showSetPwd();
                            break;
                        case "1":// 1 有支付密码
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
        // Each dialog that exists and is still showing is dismissed as the screen goes away.
        if (zhifuDialog != null) {
            if (zhifuDialog.isShowing()) {
                zhifuDialog.dismiss();
            }
        }
        if (jineDialog != null && jineDialog.isShowing()) {
            jineDialog.dismiss();
        }
        if (yanzhengDialog != null && yanzhengDialog.isShowing()) {
            yanzhengDialog.dismiss();
        }
        if (mDialog2 != null && mDialog2.isShowing()) {
            mDialog2.dismiss();
        }
        // Closes any tip opened by tv_1 or tv_2 through the shared TipDialog.INSTANCE.
        TipDialog.INSTANCE.diss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void redund() {
        showWaitDialog();
        RefundReq req = new RefundReq();
        req.setOrderId(orderId);
        Gson gson = new Gson();
        String strJson = gson.toJson(req);
        mPresenterHome.checkPwd(strJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    switch (bean.getType()) {
                        case "0":
                            break;
                        case "1":
                            break;
                    }

                }

            }
        });
    }
}
