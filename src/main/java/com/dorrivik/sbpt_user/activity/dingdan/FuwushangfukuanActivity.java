/*
 * Shows the bidder passed in the intent, then lets the user pay that bidder's price from their
 * balance and accept the bid for the order. Tapping tousu_tv opens a bottom dialog for choosing
 * the payment type, and confirming with "yue" asks the server whether a pay password exists.
 * Depending on the answer, the user is either prompted to set a password or shown a password-entry
 * dialog. The entered password is MD5-hashed and verified; pay() then charges totalMoney, and on
 * success acceptBidder() tells the server, posts Rx events and finishes. The dialogs register the
 * activity itself as click listener, so onClick dispatches their buttons by id, using the shared
 * fields payType, dialog, dialog1 and tv_content.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.order.BidderBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.order.AcceptBidderReq;
import com.dorrivik.sbpt_user.reqbean.order.VerifyPayReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/**
 * 服务商付款
 */
public class FuwushangfukuanActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through FuwushangfukuanActivity_ViewBinding.
     */
    @BindView(R.id.momeyTv)
    TextView mMomeyTv;
    @BindView(R.id.icon)
    RoundImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.haopinlv)
    TextView mHaopinlv;
    @BindView(R.id.youshi)
    TextView mYoushi;


    /**
     * Looked up by the same id as mTousuTv, tousu_tv; it is the view whose click starts the
     * payment flow.
     */
    private TextView mJieshouTv;
    @BindView(R.id.tousu_tv)
    TextView mTousuTv;
    /**
     * Taken from the "id" extra and sent both as goodsId when accepting and as orderNum when
     * paying.
     */
    private String orderId;
    /**
     * Read from the "data" extra; it must be present, because initView calls getDriverId on it
     * straight away.
     */
    private BidderBean.Bidder mBidder;
    /**
     * The bidder's price string as given; it is shown with a "$" prefix and sent unchanged as the
     * payment amount.
     */
    private String totalMoney;
    private String driverId;
    private PresenterOrder mPresenterOrder;
    private String uid;
    /**
     * Set-password prompt, created on first use and reused afterwards.
     */
    private Dialog mDialogSet;
    private PresenterHome mPresenterHome;
    /**
     * dialog is the password-entry dialog and dialog1 the payment-type dialog; each is created
     * once and gets a freshly inflated view every time it is shown.
     */
    private Dialog dialog, dialog1;
    /**
     * Chosen payment type ("yue", "wx" or "zfb"), read when cancle_tv is clicked.
     */
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwushangfukuan);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.fuwushangxinxi));
        mJieshouTv = (TextView) mFindViewUtils.findViewById(R.id.tousu_tv);
        mPresenterOrder = new PresenterOrder();
        mPresenterHome = new PresenterHome();
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        mBidder = (BidderBean.Bidder) getIntent().getSerializableExtra("data");
        driverId = mBidder.getDriverId();

    }

    @Override
    protected void setData() {
        super.setData();
        Glide.with(getApplication())
                .load(mBidder.getIcon())
                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                .into(mIcon);
        mName.setText(mBidder.getName());
        mPhone.setText(mBidder.getTell());
        mHaopinlv.setText(mBidder.getRate());
        totalMoney = mBidder.getPrice();
        // For example, a price of "120" is shown as "$120".
        mMomeyTv.setText("$" + totalMoney);
        mYoushi.setText(mBidder.getDescribe());
        // A non-empty "fukuan" event accepts the bidder directly, skipping the password and
        // payOrder steps in this class; an empty payload is ignored.
        mRxManager.on("fukuan", new Action1<String>() {
            @Override
            public void call(String o) {
                if (!o.isEmpty()) {
                    acceptBidder(driverId, orderId);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mJieshouTv.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the payment-type dialog for the bid price.
            case R.id.tousu_tv:
                showZhifuType(totalMoney);
                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                // tv_content is the EditText from the most recent showType call, so this always
                // reads the dialog currently on screen.
                String pwd = tv_content.getText().toString();
                if (!pwd.isEmpty()) {
                    try {
                        // Only the MD5 hash is sent. If hashing throws, the error is just printed
                        // and no verify request is made.
                        verifyPayPassword(Md5Util.md5Encode(pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                }
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.cancle_tv:
                // Only "yue" goes on to the server; "wx" and "zfb" merely show a toast.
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
     * Reassigned on every showType call, so it always points at the newest inflated password
     * field.
     */
    EditText tv_content;

    /**
     * 选择支付类型
     */
    private void showZhifuType(String money) {
        // Reset on each opening so a choice from an earlier opening does not carry over; it stays
        // "yue" unless a radio button changes it.
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg);
        ImageView cancelImage = (ImageView) view.findViewById(R.id.cancel_iamge);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView mMoney = (TextView) view.findViewById(R.id.momey);
        mMoney.setText("$" + money);
        cancelImage.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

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
        // Full screen width plus bottom gravity makes this a bottom sheet.
        lp.width = ScreenSizeUtil.getScreenWidth(this);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    private void showType() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        tv_content = (EditText) view.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_btn_ok);

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px, centered.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Uses its own inline listeners, because the shared onClick cases for dialog_btn_cancel and
     * dialog_btn_ok act on the password dialog, not on this one.
     */
    private void showSetPwd() {
        if (mDialogSet == null) {
            mDialogSet = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) view.findViewById(R.id.dialog_btn_ok);
        content.setText(getResources().getString(R.string.shezhipwd1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogSet.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogSet.dismiss();
                // After dismissing, opens SetPayPwdActivity so the user can create a pay password.
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });
        mDialogSet.setContentView(view);
        Window dialogWindow = mDialogSet.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialogSet.show();
    }


    /**
     * Asks the server with cmd "isPayPassword" whether this uid has a pay password. When result is
     * "0", type "0" shows the set-password prompt and type "1" shows the password entry. Any other
     * result or type only hides the wait dialog.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);
        String toJson = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(toJson, new IViewSuccess<BaseBean>() {

            @Override
            public void success(BaseBean mBaseBean) {
                hideWaitDialog();
                Log.i("aaa", mBaseBean.getType() + "--");
                if (mBaseBean.getResult().equals("0")) {
                    switch (mBaseBean.getType()) {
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

    /**
     * 验证支付密码
     */
    private void verifyPayPassword(String s) {
        showWaitDialog();
        VerifyPayReq verifyPayReq = new VerifyPayReq();
        verifyPayReq.setUid(uid);
        verifyPayReq.setPassword(s);
        String toJson = new Gson().toJson(verifyPayReq);
        mPresenterHome.verifyPayPassword(toJson, new IViewSuccess<BaseBean>() {

            @Override
            public void success(BaseBean mBaseBean) {
                hideWaitDialog();
                if (mBaseBean.getResult().equals("0")) {
                    dialog.dismiss();
                    dialog1.dismiss();
                    pay();
                } else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    /**
     * 发起支付
     */
    private void pay() {
        showWaitDialog();
        YuEReq mYuEReq = new YuEReq();
        mYuEReq.setCmd("payOrder");
        mYuEReq.setAmount(totalMoney);
        mYuEReq.setUid(uid);
        mYuEReq.setOrderNum(orderId);
        String toJson = new Gson().toJson(mYuEReq);
        mPresenterHome.payYuE(toJson, new IViewSuccess<YuEBean>() {

            @Override
            public void success(YuEBean mBaseBean) {
                hideWaitDialog();
                if (mBaseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    acceptBidder(driverId, orderId);
                } else if (mBaseBean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                    AppToast.showCenterText(getString(R.string.zhifushibai1));
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });
    }


    /**
     * Unlike the other requests, this one shows no wait dialog. On result "0" it posts "fuwu",
     * "jingtou" and "order1" so screens listening through mRxManager can react, then closes this
     * screen; otherwise it shows the server's resultNote.
     */
    private void acceptBidder(String driverId, String orderId) {
        AcceptBidderReq acceptBidderReq = new AcceptBidderReq();
        acceptBidderReq.setDriverId(driverId);
        acceptBidderReq.setGoodsId(orderId);
        acceptBidderReq.setUid(uid);
        String json = new Gson().toJson(acceptBidderReq);
        mPresenterOrder.acceptBidder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean mBaseBean) {
                if (mBaseBean.getResult().equals("0")) {
                    mRxManager.post("fuwu", "aa");
                    mRxManager.post("jingtou", "cg");
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(mBaseBean.getResultNote());
                }
            }
        });
    }

}
