/*
 * Shows the details of one finished errand order and lets the user send an extra amount for it,
 * paid from the account balance. initView fetches the order by the intent's "id" and fills the
 * views. A tap on wancheng_tv starts a chain of dialogs: amount entry (showType1), choice of
 * payment method (showZhifuType), a server check for an existing pay password (checkPwd), then
 * password entry (showType) or a prompt to set one (showSetPwd). A confirmed password is
 * MD5-hashed and verified before pay() sends the amount. Every click, including the dialog
 * buttons, goes through the single onClick, and the steps share state through num, payType and the
 * reused dialog fields.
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

public class DaiBanYiwanchengActivity extends BaseActivity {

    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.namequ_tv)
    TextView mNamequTv;
    @BindView(R.id.phonequ_tv)
    TextView mPhonequTv;
    @BindView(R.id.quhuotime_tv)
    TextView mQuhuotimeTv;
    @BindView(R.id.songdatime_tv)
    TextView mSongdatimeTv;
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
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @BindView(R.id.pingjiatime_tv)
    TextView mPingjiatimeTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.chakanpingjia)
    LinearLayout mChakanpingjia;
    /**
     * Order id read from the intent extra "id"; used for the detail request and again as orderNum
     * in pay().
     */
    private String orderId;
    /**
     * User id from PreferenceManager, sent with the password check, the balance payment and the
     * isPayPassword query.
     */
    private String uid;
    private PresenterOrder mPresenterOrder;
    /**
     * Password-entry dialog built by showType and dismissed by dialog_btn_cancel or by a
     * successful password check.
     */
    private Dialog dialog;
    private PresenterHome mPresenterHome;
    /**
     * Payment-method sheet built by showZhifuType; dismissed by its close icon or by a successful
     * payment.
     */
    private Dialog dialog1;
    /**
     * Prompt shown by showSetPwd when the server reports that no pay password exists.
     */
    private Dialog mDialog2;
    /**
     * Null until the detail request succeeds; onClick ignores the three clicks that read it while
     * it is null.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    /**
     * Chosen payment method: "yue", "wx" or "zfb". It is first set when the payment sheet opens.
     */
    private String payType;
    /**
     * Amount-entry dialog built by showType1.
     */
    private Dialog dialog2;
    /**
     * Amount exactly as typed in the amount dialog, e.g. "5"; pay() sends it unchanged.
     */
    private String num;
    /**
     * Amount field, rebound each time showType1 inflates a new layout.
     */
    EditText tv_content;
    /**
     * Password field, rebound each time showType inflates a new layout.
     */
    EditText tv_content1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_yiwancheng);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        uid = PreferenceManager.getInstance().getUid();
        // The same id is shown after the bianhao label once the detail arrives.
        orderId = getIntent().getStringExtra("id");
        mPresenterHome = new PresenterHome();
        // The detail request starts here. onClick guards against its result not having arrived
        // yet.
        getData();
    }

    @Override
    protected void setData() {
        super.setData();
        // Started here and stopped in onDestroy, so the helper's service runs only while this
        // screen exists.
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
        mWanchengTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        mChakanpingjia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dial, driver-profile and review-view actions read mOrderDetail, so they do nothing
        // until the detail loads. wancheng_tv and the dialog buttons are not blocked.
        if (mOrderDetail == null && (v.getId() == R.id.lainxiqishou_tv || v.getId() == R.id.icon_image
                || v.getId() == R.id.chakanpingjia)) {
            return;
        }
        switch (v.getId()) {
            case R.id.wancheng_tv:
                showType1();
                break;
            case R.id.lainxiqishou_tv:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the driver's number filled in; the user still
                // has to place the call.
                Uri data = Uri.parse("tel:" + mOrderDetail.getTell());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.dialog_btn_ok:
                // Reachable only from the password dialog, so tv_content1 is the field of the
                // dialog currently shown.
                String value = tv_content1.getText().toString();
                // An empty password shows a toast and keeps the dialog open.
                if (value.equals("")){
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                    return;
                }
                try {
                    // Only the MD5 hash goes to checkPayPass. If hashing throws, the trace is
                    // printed and no request is sent.
                    String md5Encode = Md5Util.md5Encode(value);
                    checkPayPass(md5Encode);
                }catch (Exception e){
                    e.printStackTrace();
                }


                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.icon_image:
                Intent intent3 = new Intent(this, QishouInfoActivity.class);
                intent3.putExtra("id", mOrderDetail.getDriverid());
                intent3.putExtra("orderId", mOrderDetail.getId());
                intent3.putExtra("type", "order");
                startActivity(intent3);
                break;
            case R.id.dialog_btn_ok1:
                // Only an empty string is rejected here; any other text is kept and later sent as
                // the amount.
                num = tv_content.getText().toString();
                if (num.equals("")){
                    AppToast.showCenterText(getString(R.string.shurujine));
                    return;
                }

                // The payment sheet opens with the amount, then the amount dialog closes.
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

                // Only "yue" leads to a request. The other two choices only show a bottom toast
                // naming the method.
                switch (payType) {
                    case "zfb":
                        AppToast.showBottom("支付宝支付");
                        ;
                        break;
                    case "wx":
                        AppToast.showBottom("微信支付");
                        break;
                    case "yue":
                        checkPwd();
                        break;



                }

                break;
            case R.id.chakanpingjia:
                Intent intent1 = new Intent(getApplication(), PingjiaDetailActivity.class);
                intent1.putExtra("id", mOrderDetail.getId());
                startActivity(intent1);
                break;
        }
    }

    //选择支付方式
    private void showZhifuType(String money) {

        // Reset every time the sheet opens, so a choice from an earlier opening does not carry
        // over.
        payType = "yue";
        // The Dialog object is created once and reused. A fresh layout is inflated on each call
        // and its listeners are attached again.
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg);

        ImageView cancel = (ImageView) inflate.findViewById(R.id.cancel_iamge);
        TextView cancleText = (TextView) inflate.findViewById(R.id.cancle_tv);
        TextView tv_money = (TextView) inflate.findViewById(R.id.momey);

        // The amount is shown as typed with a dollar prefix, e.g. "5" becomes "$5".
        tv_money.setText("$"+money);
        cancel.setOnClickListener(this);
        cancleText.setOnClickListener(this);
        // Maps rb1, rb2 and rb3 to "yue", "wx" and "zfb". The cancle_tv branch of onClick reads
        // the result.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
        dialog1.setContentView(inflate);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width at the bottom edge makes it a bottom sheet. The two centered dialogs
        // use 80% of the width.
        layoutParams.width = ScreenSizeUtil.getScreenWidth(this);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    //输入密码
    private void showType() {

        // Created once and reused. The password field is looked up again on each call, so
        // tv_content1 always points at the visible field.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView title = (TextView) inflate.findViewById(R.id.dialog_title);
        tv_content1 = (EditText) inflate.findViewById(R.id.dialog_content_tv);
        TextView cancle = (TextView) inflate.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) inflate.findViewById(R.id.dialog_btn_ok);
        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80% of screen width, cast down to int, e.g. 1080 px gives 864.
        layoutParams.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        dialog.show();

    }

    private void showType1() {

        // Same lazy-create-and-reuse pattern as the other dialogs. tv_content is replaced by the
        // new layout's field.
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.dialog_base_layout_dashang, null);
        tv_content = (EditText) inflate.findViewById(R.id.dialog_content_tv1);
        ImageView cancle = (ImageView) inflate.findViewById(R.id.cancel);
        TextView ok = (TextView) inflate.findViewById(R.id.dialog_btn_ok1);
        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog2.setContentView(inflate);
        Window window = dialog2.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        dialog2.show();

    }
    /**
     * Creates mPresenterOrder here. checkPayPass reuses that instance, so it depends on this call
     * having run first.
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String json = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Result "0" means success. Any other result only hides the wait dialog and leaves
                // the views unfilled.
                if (bean.getResult().equals("0")) {
                    mOrderDetail = bean.getOrder();
                    // The avatar loads only for a non-empty URL; the drawable set as error
                    // replaces it if loading fails.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    // An empty driver name falls back to a generic label string.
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
                    // The fee is shown with a dollar prefix, as in the payment sheet.
                    mPaotuifeiTv.setText("$" + mOrderDetail.getErrandfee());
                    // Invoice "0" gives the shi label; every other value gives fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchegtimeTv.setText(mOrderDetail.getCompletiontime());
                    // A null or empty remark shows the wu placeholder.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }
                    mPingjiatimeTv.setText(mOrderDetail.getTalktime());
                    // The driver-confirm row is hidden when there is no time and shown only when
                    // there is one. The uptime row below follows the same rule.
                    if (mOrderDetail.getDriverconfirmtime()== null || mOrderDetail.getDriverconfirmtime().isEmpty()){
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }else{
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    }
                    if (mOrderDetail.getUptime()== null || mOrderDetail.getUptime().isEmpty()){
                        mUptimeLl.setVisibility(View.GONE);
                    }else{
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    }

                }


            }
        });
    }

    /**
     * Sends uid and the hashed password. On result "0" the password dialog closes and pay() runs;
     * any other result leaves it open with a wrong-password toast.
     */
    private void checkPayPass(String pass) {
        showWaitDialog();
        VerifyPayReq mVerifyPayReq = new VerifyPayReq();
        mVerifyPayReq.setPassword(pass);
        mVerifyPayReq.setUid(uid);
        String json = new Gson().toJson(mVerifyPayReq);
        mPresenterOrder.verifyPayPassword(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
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
     * Balance payment with cmd "payOrder", amount num and orderNum orderId. It runs only after the
     * password check succeeds.
     */
    private void pay() {
        showWaitDialog();
        YuEReq mYuEReq = new YuEReq();
        mYuEReq.setCmd("payOrder");
        mYuEReq.setAmount(num);
        mYuEReq.setUid(uid);
        mYuEReq.setOrderNum(orderId);
        String json = new Gson().toJson(mYuEReq);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean bean) {

                hideWaitDialog();

                // Success closes the payment sheet. The amount dialog was already closed in
                // onClick.
                if (bean.getResult().equals("0")) {
                    dialog1.dismiss();
                    AppToast.showCenterText(getString(R.string.zhifucg));

                } else if (bean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                    AppToast.showCenterText(getString(R.string.zhifushibai1));
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });

    }
    /**
     * Asks the user to set a pay password. OK closes the prompt and opens SetPayPwdActivity. This
     * screen does not resume the payment afterward.
     */
    private void showSetPwd() {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView title = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView content = (TextView) inflate.findViewById(R.id.dialog_content_tv);
        TextView cancle = (TextView) inflate.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) inflate.findViewById(R.id.dialog_btn_ok);


        content.setText(getResources().getString(R.string.shezhipwd1));
        // These buttons have their own listeners instead of going through onClick. Their ids match
        // the password dialog's buttons, so sharing onClick would send them through the password
        // branch.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog2.dismiss();
                //去设置密码
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));

            }
        });
        mDialog2.setContentView(inflate);
        Window window = mDialog2.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        mDialog2.show();

    }
    /**
     * Asks the server, with cmd "isPayPassword", whether this user has a pay password. On result
     * "0", type "0" leads to the set-password prompt and type "1" to password entry. Any other
     * type or result does nothing beyond hiding the wait dialog.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq mBaseReq = new BaseReq();
        mBaseReq.setCmd("isPayPassword");
        mBaseReq.setUid(uid);
        String json = new Gson().toJson(mBaseReq);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    switch (bean.getType()) {
                        case "0":
                            //需要设置密码
                            showSetPwd();
                            break;
                        case "1":
                            //不需要设置密码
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
