/*
 * Shows a finished pickup-errand order, loaded by the order id passed in the intent, and offers
 * actions on it: rating, calling the rider, viewing the proof, opening the rider's profile and two
 * info tips. It also runs a payment chain through stacked dialogs: an amount dialog, then a
 * payment-method sheet, then a server check for whether a pay password exists, then either a
 * prompt to set one or a password dialog whose MD5 hash is verified before the "payOrder" request
 * is sent. The steps pass state to each other through fields (payType, num, the dialogs and their
 * EditTexts), and every click is routed through the one onClick switch. getData must run first: it
 * creates mPresenterOrder, which password verification uses, and it fills mOrderDetail, which the
 * order actions need.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiqu;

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
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PayPalHelper;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/**
 * Click handling depends on BaseActivity calling initView, setData and setListener, and on this
 * class being the click listener for both the screen views and the dialog buttons.
 */
public class DaiQuPingjiaActivity extends BaseActivity {

    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;//评价  完成
    @BindView(R.id.zhifu_tv)
    TextView mZhifuTv;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;//联系骑手
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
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
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;

    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;


    /**
     * The payment-method sheet. It is created once and reused; pay() dismisses it after a
     * successful payment.
     */
    private Dialog dialog1;
    private String uid;
    private PresenterOrder mPresenterOrder;
    private String orderId;
    /**
     * Stays null until a detail response with result "0" arrives. onClick ignores the
     * order-dependent views until then.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    /**
     * The pay-password dialog. Its OK and cancel buttons are handled in onClick by their ids.
     */
    private Dialog dialog;
    /**
     * The selected payment method, "yue", "wx" or "zfb". showZhifuType resets it to "yue" each
     * time the sheet is built, so the switch in onClick never sees null.
     */
    private String payType;
    /**
     * The amount typed in the amount dialog, kept as raw text. pay() later sends it as the amount.
     */
    private String num;
    private Dialog dialog2;
    private PresenterHome mPresenterHome = new PresenterHome();
    /**
     * These point at the EditTexts of the most recently inflated amount and password dialogs. They
     * are reassigned each time those dialogs are shown.
     */
    EditText tv_content, tv_content1;
    /**
     * The "set a pay password first" prompt. It is kept apart from `dialog` because its buttons
     * reuse the same ids.
     */
    private Dialog mDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_pingjia);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));
        // uid is sent with the verify, payment and password-status requests.
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");



        mPresenterHome = new PresenterHome();
        getData();
    }

    @Override
    protected void setData() {
        super.setData();

        PayPalHelper.getInstance().startPayPalService(this);
        // Any non-empty string posted on the "pingjia" channel closes this screen. An empty
        // payload is ignored.
        mRxManager.on("pingjia", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the PayPal service started in setData and closes the shared TipDialog, so it does
        // not outlive this activity.
        PayPalHelper.getInstance().stopPayPalService(this);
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
        // Only the four views that read mOrderDetail are blocked while it is null. The amount
        // button and the dialog buttons still work before the detail has loaded.
        if (mOrderDetail == null && (v.getId() == R.id.wancheng_tv || v.getId() == R.id.lainxiqishou_tv
                || v.getId() == R.id.chakanpingzheng || v.getId() == R.id.icon_image)) {
            return;
        }
        switch (v.getId()) {
            case R.id.zhifu_tv:
                showType1();
                break;
            // Close icon on the payment-method sheet.
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            // Confirm button on the payment-method sheet. Only "yue" goes on to the
            // password-status check; "wx" and "zfb" just show a toast naming the method.
            case R.id.cancle_tv:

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
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                // Text from the password dialog inflated by showType. Empty input is rejected
                // before any request is made.
                String s = tv_content1.getText().toString();
                if (s.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                    return;
                }

                // Only the MD5 hash of the typed password is sent. If hashing throws, the stack
                // trace is printed and verification is not attempted.
                try {
                    checkPayPass(Md5Util.md5Encode(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.dialog_btn_ok1:
                // The amount is stored in num for pay() to use later. Only empty text is rejected
                // here; the text is otherwise passed on as typed.
                num = tv_content.getText().toString();
                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                    return;
                }
                // The amount is shown on the payment sheet before the amount dialog closes, so for
                // a short time both dialogs may be on screen.
                showZhifuType(num);
                dialog2.dismiss();
                break;
            case R.id.cancel:
                dialog2.dismiss();
                break;
            case R.id.wancheng_tv:
                // The order id and driver id come from the loaded detail. The "type" extra is a
                // fixed label string.
                Intent p = new Intent(getApplication(), PingjiaActivity.class);
                p.putExtra("orderId", mOrderDetail.getId());
                p.putExtra("driverId", mOrderDetail.getDriverid());
                p.putExtra("type","代取评价");
                startActivity(p);
                break;
            case R.id.lainxiqishou_tv:
                //联系骑手
                Intent dir = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the number pre-filled, using ACTION_DIAL. It does not
                // start the call itself.
                dir.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(dir);
                break;
            case R.id.chakanpingzheng:
                //查看凭证
                Intent pingzheng = new Intent(getApplication(), PingZhengActivity.class);
                pingzheng.putExtra("id", mOrderDetail.getId());
                startActivity(pingzheng);
                break;
            case R.id.icon_image:
                // The "type" value "order" and the order id go with the driver id to the profile
                // screen.
                Intent q = new Intent(this, QishouInfoActivity.class);
                q.putExtra("id", mOrderDetail.getDriverid());
                q.putExtra("orderId", mOrderDetail.getId());
                q.putExtra("type", "order");
                startActivity(q);
                break;
            case R.id.tv_3:
                // tv_3 and tv_4 each open the shared TipDialog with a fixed string resource.
                // onDestroy closes it.
                TipDialog.INSTANCE.show(this,R.string.toast78_2);
                break;
            case R.id.tv_4:
                TipDialog.INSTANCE.show(this,R.string.toast79_3);
                break;


        }
    }

    /**
     * Builds the payment-method sheet each time from a fresh layout and shows the amount after the
     * AppConfig.RMB prefix. For example, with an amount of "20" the label reads RMB prefix + "20".
     * The close and confirm buttons route to onClick.
     */
    private void showZhifuType(String momey) {
        payType = "yue";

        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        ImageView cancel = (ImageView) view.findViewById(R.id.cancel_iamge);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView momey_tv = (TextView) view.findViewById(R.id.momey);
        momey_tv.setText(AppConfig.RMB + momey);

        cancel.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);

        // Maps each radio button to a payType code. A checked id not listed here leaves payType as
        // it was.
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
        WindowManager.LayoutParams params = window.getAttributes();
        // The sheet is as wide as the screen and anchored at the bottom, unlike the centred
        // dialogs, which use 80% of the width.
        params.width = ScreenSizeUtil.getScreenWidth(this);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /**
     * Shows the pay-password entry dialog. tv_content1 is reassigned to its new EditText, which
     * the dialog_btn_ok branch of onClick reads.
     */
    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        tv_content1 = (EditText) view.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Takes 80% of the screen width, truncated to an int. For example, a 1080-pixel-wide
        // screen gives 864.
        params.width = (int) (0.8 * ScreenSizeUtil.getScreenWidth(this));
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Shows the amount-entry dialog, which is the first step of the payment chain. tv_content is
     * reassigned to its new EditText, which the dialog_btn_ok1 branch of onClick reads.
     */
    private void showType1() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_dashang, null);
        tv_content = (EditText) view.findViewById(R.id.dialog_content_tv1);
        ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_btn_ok1);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (0.8 * ScreenSizeUtil.getScreenWidth(this));
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog2.show();
    }

    private void getData() {
        showWaitDialog();
        // mPresenterOrder is created here and nowhere else, so checkPayPass depends on this method
        // having run first.
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String toJson = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(toJson, new IViewSuccess<OrderDetailBean1>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean) {
                hideWaitDialog();
                // Only result "0" fills the screen. For any other result the wait dialog is
                // hidden, the views keep their layout defaults and mOrderDetail stays null.
                if (orderDetailBean.getResult().equals("0")) {
                    mOrderDetail = orderDetailBean.getOrder();
                    // With an empty icon URL, no image load is started. When a load fails, Glide
                    // shows the fallback avatar drawable instead.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }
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
                    // The weight is shown as returned with a "kg" suffix. For example, "3" is
                    // shown as "3kg".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" shows the R.string.shi text. Any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchegtimeTv.setText(mOrderDetail.getCompletiontime());


                    // When the remark is null or empty, the R.string.wu text is shown.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }

                    // The driver-confirm-time row is hidden when there is no value. The same rule
                    // is used for the uptime row below.
                    if (mOrderDetail.getDriverconfirmtime() == null || mOrderDetail.getDriverconfirmtime().isEmpty()) {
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

                }
            }
        });
    }

    /**
     * Sends the hashed password with uid for server verification. On result "0" it closes the
     * password dialog and goes straight on to pay(). Any other result keeps the dialog open and
     * shows a wrong-password toast.
     */
    private void checkPayPass(String pwd) {
        showWaitDialog();
        VerifyPayReq verifyPayReq = new VerifyPayReq();
        verifyPayReq.setPassword(pwd);
        verifyPayReq.setUid(uid);
        String s = new Gson().toJson(verifyPayReq);
        mPresenterOrder.verifyPayPassword(s, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    dialog.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    /**
     * Sends the "payOrder" request with the amount typed earlier (num) and the intent's order id
     * as the order number.
     */
    private void pay() {
        showWaitDialog();
        YuEReq yuEReq = new YuEReq();
        yuEReq.setCmd("payOrder");
        yuEReq.setAmount(num);
        yuEReq.setUid(uid);
        yuEReq.setOrderNum(orderId);
        String s = new Gson().toJson(yuEReq);
        mPresenterHome.payYuE(s, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean yuEBean) {
                hideWaitDialog();
                // On success only the payment sheet is closed; the amount dialog was already
                // closed in onClick. A failure whose result note equals the fixed
                // insufficient-balance text gets its own toast, and every other failure gets the
                // generic payment-failed toast.
                if (yuEBean.getResult().equals("0")) {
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

    /**
     * Asks the user to set a pay password first. Its buttons have the same ids as the password
     * dialog's (dialog_btn_cancel, dialog_btn_ok), so they use their own listeners. If they went
     * through onClick, they would dismiss `dialog` and read tv_content1 instead.
     */
    private void showSetPwd() {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        // This local TextView shadows the tv_content field, so the amount EditText reference is
        // left as it was.
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        tv_content.setText(getResources().getString(R.string.shezhipwd1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                // After closing the prompt, it opens SetPayPwdActivity. The payment is not resumed
                // automatically when the user comes back.
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });
        mDialog2.setContentView(view);
        Window window = mDialog2.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (0.8 * ScreenSizeUtil.getScreenWidth(this));
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        mDialog2.show();
    }

    /**
     * Asks the server whether this uid has a pay password, using the "isPayPassword" command.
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
                // On result "0", type "0" leads to the set-password prompt and type "1" to the
                // password dialog. Any other type or result only hides the wait dialog, so the
                // payment chain stops silently.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only passes the result on to the base class; this screen does nothing with it itself.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
