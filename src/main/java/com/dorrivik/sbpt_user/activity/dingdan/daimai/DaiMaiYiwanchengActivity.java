/*
 * Shows a completed order's details and lets the user pay an extra amount from their balance.
 * initView reads the order id and user id, then getData fetches the order and fills the bound
 * views; clicks that need the order are ignored until that data arrives. Paying is a chain of
 * dialogs wired through the shared onClick: an amount dialog stores num, a bottom sheet sets
 * payType, checkPwd asks the server whether a pay password exists, the password dialog sends its
 * MD5 hash to checkPayPass, and only after that succeeds does pay() charge num against orderId.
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
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.RoundImageView;

/*
 * 代买已完成详情界面
 * */
public class DaiMaiYiwanchengActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so no
     * lifecycle step may touch them earlier.
     */
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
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
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.biezhu_tv)
    TextView mBiezhuTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.pingjiatime_tv)
    TextView mPingjiatimeTv;
    @BindView(R.id.wanchengtime_tv)
    TextView mWanchengtimeTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.zhifu_ll)
    LinearLayout mZhifuLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.huokuantime_tv)
    TextView mHuokuantimeTv;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.zhifuhuokuan_tv)
    TextView mZhifuhuokuanTv;
    @BindView(R.id.zhifuhuokuan_ll)
    LinearLayout mZhifuhuokuanLl;
    @BindView(R.id.chakanpingjia)
    LinearLayout mChakanpingjia;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;

    /**
     * Null until the detail request succeeds. onClick checks it to drop taps on the review, proof,
     * call and driver-avatar views that would otherwise dereference it.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    private PresenterOrder mPresenterOrder;
    /**
     * Taken from the "id" intent extra. It is used both as the detail query key and as the order
     * number sent in pay().
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because it looks the annotated ids up in
        // the layout just set.
        setContentView(R.layout.activity_dai_mai_yiwancheng);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daimai));
        // The stored user id is needed later by checkPayPass, pay and checkPwd; all three put it
        // in their requests.
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        // Created before getData so the payment calls made later from dialogs already have a
        // presenter; mPresenterOrder is created inside getData instead.
        mPresenterHome = new PresenterHome();
        getData();
    }

    @Override
    protected void setData() {
        super.setData();


    }


    @Override
    protected void setListener() {
        super.setListener();
        // The main views route taps to this activity's onClick; the dialog buttons are routed
        // there too when each dialog is built.
        mWanchengTv.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        mChakanpingjia.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        Intent i;

        // While the order is still loading, taps on the four views that read mOrderDetail return
        // early. The pay button and dialog buttons do not need the order and pass through.
        if (mOrderDetail == null && (view.getId() == R.id.chakanpingjia || view.getId() == R.id.chakanpingzheng
                || view.getId() == R.id.lainxiqishou_tv || view.getId() == R.id.icon_image)) {
            return;
        }

        switch (view.getId()) {


            case R.id.wancheng_tv:

                // Starts the payment chain by opening the amount-entry dialog.
                showType1();

                break;
            case R.id.chakanpingjia:
                i = new Intent(getApplication(), PingjiaDetailActivity.class);
                i.putExtra("id", mOrderDetail.getId());
                startActivity(i);
                break;
            case R.id.chakanpingzheng:
                i = new Intent(getApplication(), PingZhengActivity.class);
                i.putExtra("id", mOrderDetail.getId());
                startActivity(i);
                break;
            case R.id.lainxiqishou_tv:

                // ACTION_DIAL opens the dialer with the driver's number filled in; the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);

                Uri data = Uri.parse("tel:" + mOrderDetail.getTell());

                intent.setData(data);

                startActivity(intent);


                break;

            case R.id.icon_image:
                // The avatar opens the driver profile, passing the driver id, this order's id and
                // the fixed type "order".
                i = new Intent(this, QishouInfoActivity.class);
                i.putExtra("id", mOrderDetail.getDriverid());
                i.putExtra("orderId", mOrderDetail.getId());
                i.putExtra("type", "order");
                startActivity(i);
                break;

            // Close icon of the amount dialog built in showType1.
            case R.id.cancel:
                dialog2.dismiss();
                break;
            case R.id.dialog_btn_ok1:
                // tv_content points at the EditText of the most recently inflated amount dialog.
                // An empty entry shows a toast and keeps the dialog open; anything else is kept in
                // num for pay() and passed to the payment sheet.
                num = tv_content.getText().toString();

                if (num.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                    return;
                }

                showZhifuType(num);
                dialog2.dismiss();

                break;


            // Confirm button of the payment sheet. Only the balance choice "yue" goes on to the
            // password check; "wx" and "zfb" just show a toast.
            case R.id.cancle_tv://支付弹窗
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

            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            // Confirm button of the password dialog. An empty password shows a toast; otherwise
            // the MD5 hash is sent, and any exception from hashing is printed and ends the flow
            // with no message to the user.
            case R.id.dialog_btn_ok:
                String content1 = tv_content1.getText().toString();
                if (content1.equals("")) {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                    return;
                }
                try {
                    checkPayPass(Md5Util.md5Encode(content1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Written by the radio-group listener in the payment sheet and read by the sheet's confirm
     * branch in onClick.
     */
    private String payType;

    /**
     * Builds the bottom payment sheet on dialog1 and shows the amount with the currency prefix.
     * The Dialog object is reused, but a fresh layout is inflated on every call.
     */
    private void showZhifuType(String num) {
        // Reset on every opening so a choice made in an earlier sheet does not carry over into
        // this one.
        payType = "yue";

        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }

        View inflate = View.inflate(this, R.layout.popup_window_zhifu, null);

        RadioGroup rg = inflate.findViewById(R.id.rg);
        ImageView cancel = inflate.findViewById(R.id.cancel_iamge);
        TextView tv = inflate.findViewById(R.id.cancle_tv);

        TextView moneyTv = inflate.findViewById(R.id.momey);

        moneyTv.setText(AppConfig.RMB + num);

        cancel.setOnClickListener(this);
        tv.setOnClickListener(this);
        // Maps each radio id to the payment-type key that onClick switches on; ids not listed
        // leave payType as it was.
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
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet spans the full screen width and sits at the bottom.
        lp.width = ScreenSizeUtil.getScreenWidth(this);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog1.show();


    }

    /**
     * The amount typed in the amount dialog, kept as entered and sent unchanged as the pay()
     * amount.
     */
    private String num;
    /**
     * Password-entry dialog; it is dismissed by checkPayPass only after the server accepts the
     * password.
     */
    private Dialog dialog;


    /**
     * Builds the centred password dialog and points tv_content1 at its EditText, which the
     * dialog_btn_ok branch of onClick then reads.
     */
    private void showType() {

        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }

        View inflate = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView title = inflate.findViewById(R.id.dialog_title);
        tv_content1 = inflate.findViewById(R.id.dialog_content_tv);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_btn_cancel);
        TextView tv_ok = inflate.findViewById(R.id.dialog_btn_ok);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width; on a 1080-pixel-wide screen that is 864 pixels.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Payment-method sheet; pay() dismisses it once the charge succeeds.
     */
    private Dialog dialog1;
    EditText tv_content1;

    /**
     * Builds the centred amount dialog on dialog2 and rebinds tv_content to its new EditText each
     * time it is shown.
     */
    private void showType1() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }

        View inflate = View.inflate(this, R.layout.dialog_base_layout_dashang, null);
        tv_content = inflate.findViewById(R.id.dialog_content_tv1);
        ImageView cancal = inflate.findViewById(R.id.cancel);
        TextView ok = inflate.findViewById(R.id.dialog_btn_ok1);
        cancal.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog2.setContentView(inflate);
        Window dialogWindow = dialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog2.show();

    }

    /**
     * Amount-entry dialog opened by the pay button.
     */
    private Dialog dialog2;
    EditText tv_content;
    private String uid;

    /**
     * Sends the order id as JSON and fills the screen from the reply. Replies whose result is not
     * "0" leave every view as the layout defined it.
     */
    private void getData() {
        mPresenterOrder = new PresenterOrder();
        final OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                if (bean.getResult().equals("0")) {

                    mOrderDetail = bean.getOrder();

                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());

                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mAddressSongTv.setText(mOrderDetail.getDeliveraddress());

                    mShounameTv.setText(mOrderDetail.getConsignee());
                    mShouphoneTv.setText(mOrderDetail.getConsigneephone());

                    mMaitimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongtimeTv.setText(mOrderDetail.getDeliverytime());

                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mGoodsnumTv.setText(mOrderDetail.getGoodsnum());
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());

                    // An invoice value of "0" shows the R.string.shi text; any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0"))
                        mFapiaoTv.setText(getstring(R.string.shi));
                    else
                        mFapiaoTv.setText(getstring(R.string.fou));

                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());

                    // A null or empty remark shows the R.string.wu placeholder instead of a blank
                    // line.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBiezhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBiezhuTv.setText(mOrderDetail.getRemark());
                    }

                    if (!mOrderDetail.getDrivername().isEmpty())
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    else
                        mQishouNameTv.setText(getString(R.string.qishou));


                    mPingjiatimeTv.setText(mOrderDetail.getTalktime());
                    mWanchengtimeTv.setText(mOrderDetail.getCompletiontime());


                    // Each optional row below follows the same rule: a null or empty value hides
                    // the whole row, and otherwise the row is shown with the value.
                    if (mOrderDetail.getGoodspaytime() != null && !mOrderDetail.getGoodspaytime().isEmpty()) {
                        mZhifuLl.setVisibility(View.VISIBLE);
                        mHuokuantimeTv.setText(mOrderDetail.getGoodspaytime());
                    } else {
                        mZhifuLl.setVisibility(View.GONE);
                    }


                    // Loads the driver avatar with a fallback drawable for load errors. When the
                    // icon URL is empty, the image from the layout stays in place.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }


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


                    if (mOrderDetail.getGoodspay() != null && !mOrderDetail.getGoodspay().isEmpty()) {
                        mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                        mZhifuhuokuanTv.setText(AppConfig.RMB + mOrderDetail.getGoodspay());
                    } else {
                        mZhifuhuokuanLl.setVisibility(View.GONE);
                    }


                    // These three lines run after the goodspay block and override it. The
                    // goods-payment row is always shown with the value DecimalUtil.multiply
                    // derives from goods value and count, and the fee shown earlier is replaced by
                    // the errand fee minus that same value.
                    mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                    mZhifuhuokuanTv.setText(AppConfig.RMB + DecimalUtil.multiply(mOrderDetail.getGoodsvalue(), mOrderDetail.getGoodsnum()));
                    mPaotuifeiTv.setText(AppConfig.RMB + DecimalUtil.subtract("" + mOrderDetail.getErrandfee(), DecimalUtil.multiply(mOrderDetail.getGoodsvalue(), mOrderDetail.getGoodsnum())));
                }
            }
        });
    }


    /**
     * Verifies the hashed password for the current user. On result "0" it closes the password
     * dialog and calls pay(); any other result keeps the dialog open and shows the wrong-password
     * toast.
     */
    private void checkPayPass(String pas) {
        showWaitDialog();
        VerifyPayReq reqBean = new VerifyPayReq();
        reqBean.setPassword(pas);
        reqBean.setUid(uid);
        String json = new Gson().toJson(reqBean);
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

    private PresenterHome mPresenterHome;

    /**
     * Charges num from the balance against orderId using the "payOrder" command. On success it
     * closes the payment sheet; on failure the toast depends on the server's note.
     */
    private void pay() {
        showWaitDialog();
        YuEReq req = new YuEReq();
        req.setCmd("payOrder");
        req.setAmount(num);
        req.setUid(uid);
        req.setOrderNum(orderId);
        String json = new Gson().toJson(req);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    dialog1.dismiss();
                    AppToast.showCenterText(getString(R.string.zhifucg));
                } else {
                    // Only an exact match of this note text picks the zhifushibai1 message; any
                    // other failure shows the generic zhifushibai message.
                    if (bean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                        AppToast.showCenterText(getString(R.string.zhifushibai1));
                    } else {
                        AppToast.showCenterText(getString(R.string.zhifushibai));
                    }
                }
            }
        });
    }

    private Dialog mDialog2;

    /**
     * Shown when the server reports that no pay password is set. Its buttons use their own
     * listeners rather than onClick: cancel only closes the dialog, and confirm closes it and
     * opens SetPayPwdActivity.
     */
    private void showSetPwd() {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView title = inflate.findViewById(R.id.dialog_title);
        TextView content = inflate.findViewById(R.id.dialog_content_tv);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_btn_cancel);
        TextView tv_ok = inflate.findViewById(R.id.dialog_btn_ok);
        content.setText(getResources().getString(R.string.shezhipwd1));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                Intent i = new Intent(getApplication(), SetPayPwdActivity.class);
                startActivity(i);
            }
        });

        mDialog2.setContentView(inflate);
        Window dialogWindow = mDialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog2.show();
    }

    /**
     * Asks the server whether the user has a pay password. On result "0", type "0" leads to the
     * set-password prompt and type "1" to the password dialog. Other types, or a result other than
     * "0", only hide the wait dialog.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq req = new BaseReq();
        req.setCmd("isPayPassword");
        req.setUid(uid);
        String json = new Gson().toJson(req);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    switch (bean.getType()) {
                        case "0":
                            //未设置支付密码

                            showSetPwd();

                            break;

                        case "1":
                            //已设置支付密码
                            showType();

                            break;
                    }
                }

            }
        });
    }

    /**
     * Only defers to the base class; this screen starts its other screens with startActivity, so
     * no results come back here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
