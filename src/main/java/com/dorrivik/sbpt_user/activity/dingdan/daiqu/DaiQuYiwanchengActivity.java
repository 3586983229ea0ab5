/*
 * Shows the details of a finished order fetched by the id passed in the intent, and lets the user
 * send an extra payment from that screen. getData loads the order once and fills the views; the
 * avatar, review, proof and call actions do nothing until that load has stored mOrderDetail. The
 * payment runs through dialogs in a fixed order: an amount dialog, then a bottom sheet to pick a
 * method, then either a password prompt or a prompt to set a pay password. After that the password
 * is verified and the balance payment is made. The fields num, payType, tv_content and tv_content1
 * carry user input between these steps, and the four Dialog fields are created lazily and reused.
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
import com.dorrivik.sbpt_user.activity.dingdan.PingjiaDetailActivity;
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

public class DaiQuYiwanchengActivity extends BaseActivity {
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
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
    @BindView(R.id.pingjiatime_tv)
    TextView mPingjiatimeTv;
    @BindView(R.id.chakanpingjia)
    LinearLayout mChakanpingjia;

    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;

    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;

    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;

    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    /**
     * Null until the order detail request returns result "0"; every click handler that reads it
     * checks for null first.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    /**
     * Created in getData and also used by checkPayPass, so the password check relies on getData
     * having already run.
     */
    private PresenterOrder mPresenterOrder;
    private String uid;
    private String orderId;
    private Dialog mDialog;
    private PresenterHome mPresenterHome;
    private String payType;
    /**
     * Raw amount text from the amount dialog, kept so that pay can send it as the payment amount
     * after the method and password steps.
     */
    private String num;
    private Dialog dialog;
    private Dialog dialog1;
    private Dialog dialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_yiwancheng);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));
        uid = PreferenceManager.getInstance().getUid();
        // The same id is used as the order id in the detail request and as the order number in the
        // balance payment.
        orderId = getIntent().getStringExtra("id");
        mPresenterHome = new PresenterHome();
        getData();
    }

    @Override
    protected void setData() {
        super.setData();
        // The PayPal service is started here and stopped again in onDestroy.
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
        // All five views share this activity as listener; the dialog buttons are added to the same
        // onClick switch when each dialog is built.
        mWanchengTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        mChakanpingjia.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One switch handles both the page views and the buttons inside the dialogs, since every
        // dialog registers this activity as its click listener.
        switch (v.getId()) {
            case R.id.icon_image:
                if (mOrderDetail == null) {
                    break;
                }
                Intent intent = new Intent(this, QishouInfoActivity.class);
                // Passes the driver id as "id", plus the order id and the marker "order", to the
                // driver profile screen.
                intent.putExtra("id", mOrderDetail.getDriverid());
                intent.putExtra("orderId", mOrderDetail.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
            case R.id.chakanpingjia:
                if (mOrderDetail == null) {
                    break;
                }
                Intent intent1 = new Intent(getApplication(), PingjiaDetailActivity.class);
                intent1.putExtra("id", mOrderDetail.getId());
                startActivity(intent1);
                break;
            case R.id.chakanpingzheng:
                if (mOrderDetail == null) {
                    break;
                }
                Intent intent2 = new Intent(getApplication(), PingZhengActivity.class);
                intent2.putExtra("id", mOrderDetail.getId());
                startActivity(intent2);
                break;
            case R.id.wancheng_tv:
                // First step of the payment flow: ask for an amount.
                showType1();
                break;
            case R.id.dialog_btn_ok1:
                // Reads the field bound by the most recent showType1 call; an empty entry keeps
                // the amount dialog open and shows a toast.
                num = tv_content.getText().toString();
                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                } else {
                    // The method sheet opens before the amount dialog is closed; num is already
                    // stored for the later pay call.
                    showZhifuType(num);
                    dialog2.dismiss();
                }
                break;

            case R.id.cancel:
                dialog2.dismiss();
                break;
            case R.id.dialog_btn_cancel://取消支付
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                //判断密码是否符合
                String pwd = tv_content1.getText().toString();
                if (pwd.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                } else {
                    try {
                        // Only the MD5 hash of the password is sent. If hashing throws, the trace
                        // is printed and no request is made.
                        checkPayPass(Md5Util.md5Encode(pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.cancel_iamge://取消支付
                dialog1.dismiss();
                break;
            case R.id.cancle_tv://确认支付
                // payType is set by showZhifuType before the sheet that holds this button is
                // shown, so it is not null here. The "yue" case continues to the pay password
                // check.
                switch (payType) {
                    case "yue"://余额
                        checkPwd();
                        break;
                    case "wx"://微信
                        AppToast.showBottom("微信支付");
                        break;

                    case "zfb"://支付宝
                        AppToast.showBottom("支付宝支付");
                        break;
                }
                break;
            case R.id.lainxiqishou_tv:
                if (mOrderDetail == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the driver's number filled in; it does not
                // place the call.
                Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent3);
                break;
        }
    }

    /**
     * Rebound to a newly inflated view on every showType call, so it always points to the password
     * field now on screen.
     */
    EditText tv_content1;

    /**
     * Password entry dialog, reached from checkPwd when the account already has a pay password.
     * Both of its buttons go through onClick.
     */
    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        // The Dialog object is reused, but a fresh layout is inflated on each call, so text typed
        // earlier is dropped.
        View inflate = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView titleTv = inflate.findViewById(R.id.dialog_title);
        tv_content1 = inflate.findViewById(R.id.dialog_content_tv);
        TextView btn_cancel = inflate.findViewById(R.id.dialog_btn_cancel);
        TextView btn_ok = inflate.findViewById(R.id.dialog_btn_ok);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenSizeUtil.getScreenWidth(this);
        // Dialog width is 80% of the screen, for example 864 px on a 1080 px wide screen.
        lp.width = (int) (width * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Amount field of the current amount dialog, rebound on each showType1 call.
     */
    EditText tv_content;

    /**
     * Amount dialog; its confirm button (dialog_btn_ok1) and close icon (cancel) are handled in
     * onClick.
     */
    private void showType1() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.dialog_base_layout_dashang, null);
        tv_content = inflate.findViewById(R.id.dialog_content_tv1);
        ImageView cancelIv = inflate.findViewById(R.id.cancel);
        TextView btnsetMethod = inflate.findViewById(R.id.dialog_btn_ok1);
        cancelIv.setOnClickListener(this);
        btnsetMethod.setOnClickListener(this);
        dialog2.setContentView(inflate);
        Window dialogWindow = dialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenSizeUtil.getScreenWidth(this);
        lp.width = (int) (width * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog2.show();
    }


    private void getData() {
        // The wait dialog is hidden in the success callback; this code has no failure path that
        // hides it.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String json = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean1) {
                hideWaitDialog();
                // "0" is the success code; any other result leaves the views as they were and
                // mOrderDetail unchanged.
                if (orderDetailBean1.getResult().equals("0")) {
                    mOrderDetail = orderDetailBean1.getOrder();
                    // The avatar is loaded only when the icon URL is not empty; if loading fails,
                    // the default drawable is shown.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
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
                    // Weight text gets a "kg" suffix, for example "3" becomes "3kg".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice flag of "0" shows R.string.shi; any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchegtimeTv.setText(mOrderDetail.getCompletiontime());
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }
                    mPingjiatimeTv.setText(mOrderDetail.getTalktime());

                    // The driver confirm time row is shown only when that time is present, and
                    // hidden otherwise.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }

                }
                // This runs outside the result check, so on a failed first load mOrderDetail is
                // null and the uptime row is hidden.
                if (mOrderDetail != null && mOrderDetail.getUptime() != null && !mOrderDetail.getUptime().isEmpty()) {
                    mUptimeLl.setVisibility(View.VISIBLE);
                    mUptimeTv.setText(mOrderDetail.getUptime());
                } else {
                    mUptimeLl.setVisibility(View.GONE);

                }


            }
        });
    }


    /**
     * Sends the hashed pay password with the user id for checking. On success it closes the
     * password dialog and goes on to pay; on failure the dialog stays open for another try.
     */
    private void checkPayPass(String pwd) {
        showWaitDialog();
        VerifyPayReq verifyPayReq = new VerifyPayReq();
        verifyPayReq.setPassword(pwd);
        verifyPayReq.setUid(uid);
        String json = new Gson().toJson(verifyPayReq);
        mPresenterOrder.verifyPayPassword(json, new IViewSuccess<BaseBean>() {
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
     * Charges num from the balance against this order with the "payOrder" command. The method
     * sheet is closed only on success, so after a failure the user is still on it.
     */
    private void pay() {
        //余额支付接口
        showWaitDialog();
        YuEReq req = new YuEReq();
        req.setCmd("payOrder");
        req.setAmount(num);
        req.setUid(uid);
        req.setOrderNum(orderId);
        String json = new Gson().toJson(req);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean yuEBean) {
                hideWaitDialog();
                if (yuEBean.getResult().equals("0")) {
                    dialog1.dismiss();
                    AppToast.showCenterText(getString(R.string.zhifucg));
                } else {
                    // This one balance-related result note gets its own message (zhifushibai1);
                    // every other failure shows the general zhifushibai text.
                    if (yuEBean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                        AppToast.showCenterText(getString(R.string.zhifushibai1));
                    } else {
                        AppToast.showCenterText(getString(R.string.zhifushibai));

                    }
                }
            }
        });
    }

    //选择支付方式
    private void showZhifuType(String amount) {
        // Reset each time the sheet opens, so confirming without touching the radio group pays
        // with "yue".
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = inflate.findViewById(R.id.rg);
        ImageView cancel = inflate.findViewById(R.id.cancel_iamge);
        TextView cancle_tv = inflate.findViewById(R.id.cancle_tv);
        TextView momey = inflate.findViewById(R.id.momey);
        // Shows the amount with the currency prefix, for example "12.5" becomes AppConfig.RMB
        // followed by "12.5".
        momey.setText(AppConfig.RMB + amount);
        cancel.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioBotton) {
                // Maps the three radio buttons to "yue", "card" and "paypal"; the confirm button
                // in onClick reads the chosen value.
                switch (radioBotton) {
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
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenSizeUtil.getScreenWidth(this);
        // Unlike the centred dialogs, this sheet takes the full screen width and sits at the
        // bottom.
        lp.width = width; // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /**
     * Shown when checkPwd reports that no pay password is set. Confirm closes it and opens
     * SetPayPwdActivity, and cancel only closes it; neither goes back to the payment.
     */
    private void showSetPwd() {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.dialog_bottom_style);
        }

        View inflate = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView titleTv = inflate.findViewById(R.id.dialog_title);
        // This local variable hides the tv_content field, so showing this dialog does not touch
        // the amount field.
        TextView tv_content = inflate.findViewById(R.id.dialog_content_tv);
        TextView btn_cancel = inflate.findViewById(R.id.dialog_btn_cancel);
        TextView btn_ok = inflate.findViewById(R.id.dialog_btn_ok);
        tv_content.setText(getResources().getString(R.string.shezhipwd1));
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));

            }
        });

        mDialog.setContentView(inflate);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenSizeUtil.getScreenWidth(this);
        lp.width = (int) (width * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * Asks the server, with the "isPayPassword" command, whether the user has a pay password, and
     * chooses the next dialog from the returned type.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);
        String json = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    // Type "0" leads to the set-password prompt and "1" to password entry. Any
                    // other type, or a result other than "0", shows nothing further.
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
