/*
 * Shows the details of one in-progress order, loaded by the "id" intent extra. From this screen
 * the user can call the driver, view the driver's profile, open the voucher screen, start a refund
 * and confirm completion once the order reports a voucher. initView reads the uid and order id and
 * builds the presenter, which setData's getData then uses, so initView has to run before setData
 * and before setListener, which registers tvRightFinish. getData fills the views and the shared
 * mOrderDetail and isUp fields that onClick reads. A chain of three dialogs (amount entry,
 * payment-type sheet, balance dialog) sends its button clicks back through the same onClick
 * switch.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.PingZhengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.ShengqingtuikuanActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.ConfirmOrderReq;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.CustomDialog;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/*
  代送进行
* */
public class DaiSongJinxingActivity extends BaseActivity {

    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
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
    @BindView(R.id.dot)
    View mDot;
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
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.tv_1)
    TextView tv_1;

    /**
     * Right-side title bar text, looked up in initView rather than bound, and reused as the refund
     * entry; it is null until initView runs.
     */
    private TextView tvRightFinish;

    /**
     * Order id from the "id" extra, sent unchanged as the detail request key; it is null if the
     * extra is absent.
     */
    private String orderId;
    private PresenterOrder mPresenterOrder;
    /**
     * Last loaded order; it stays null until a detail response with result "0" arrives, which is
     * why most click branches stop on null.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    /**
     * Stored user id, sent with the completion confirmation.
     */
    private String uid;
    /**
     * Voucher flag kept as a string: "0" blocks completion, "1" allows it, and any other value
     * makes the completion click do nothing; it starts at "0" so completion is blocked before the
     * detail loads.
     */
    private String isUp = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_song_jinxing);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));
        tvRightFinish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tvRightFinish.setVisibility(View.VISIBLE);
        tvRightFinish.setText(getstring(R.string.tuikuan));

        // uid, orderId and the presenter must be set here before setData and the click handlers
        // use them.
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        mPresenterOrder = new PresenterOrder();

        Log.i("tagg", "----------------" + orderId);
    }

    @Override
    protected void setData() {
        super.setData();
        getData();
        // Closes this screen when a "tuikuan" bus event carries a non-empty string; an empty
        // payload leaves it open.
        mRxManager.on("tuikuan", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each of these routes to onClick below; the dialog buttons are registered later, when
        // each dialog is built.
        tv_1.setOnClickListener(this);
        mLainxiqishouTv.setOnClickListener(this);
        mWanchengTv.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
        tvRightFinish.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.icon_image://骑手详情
                if (mOrderDetail == null) {
                    break;
                }
                // Passes the driver id, the order id and the fixed type "order" to the profile
                // screen.
                Intent intent = new Intent(this, QishouInfoActivity.class);
                intent.putExtra("id", mOrderDetail.getDriverid());
                intent.putExtra("orderId", mOrderDetail.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
            case R.id.lainxiqishou_tv://联系骑手
                if (mOrderDetail == null) {
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; the number is the order's tell value as received.
                Intent intents = new Intent(Intent.ACTION_DIAL); //直接拨打电话界面
                intents.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intents);
                break;
            case R.id.tv_right_finish://退款
                // The refund screen opens only from the right button, and the null check sits
                // inside the callback because the order may not have loaded when the dialog is
                // shown.
                new CustomDialog(this, "提示", "您可以在3分钟内取消订单，3分钟后订单无法取消。", "取消", "确定", new CustomDialog.onRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        if (mOrderDetail == null) {
                            return;
                        }
                        Intent intenttk = new Intent(getApplication(), ShengqingtuikuanActivity.class);
                        intenttk.putExtra("orderId", mOrderDetail.getId());
                        startActivity(intenttk);
                    }
                }).show();

                break;
            case R.id.chakanpingzheng://查看凭证
                if (mOrderDetail == null) {
                    break;
                }
                Intent intent1 = new Intent(getApplication(), PingZhengActivity.class);
                intent1.putExtra("id", mOrderDetail.getId());
                startActivity(intent1);
                break;

            case R.id.wancheng_tv://完成
                // With isUp "0" the user gets a toast; with "1" the completion request is sent
                // with the loaded order's id.
                switch (isUp) {
                    case "0":
                        AppToast.showCenterText(getString(R.string.weishangchaunpingzheng));
                        break;
                    case "1":
                        ConfirmOrder(mOrderDetail.getId());
                        break;

                }
                break;
            case R.id.cancle_tv://取消
                // Cancel in the payment-type sheet: with balance ("yue") selected it opens the
                // balance dialog before closing the sheet; card and paypal only close it. payType
                // is always set here because showZhifuType assigns it before the sheet appears.
                switch (payType) {
                    case "yue":
                        showType();
                        dialog1.dismiss();
                        break;
                    case "card":
                        dialog1.dismiss();
                        break;
                    case "paypal":
                        dialog1.dismiss();
                        break;
                }
                break;
            case R.id.zhifu_tv://支付
                // Starts the dialog chain with the amount entry dialog.
                showType1();
                break;
            case R.id.dialog_btn_ok://支付
                //余额支付
                dialog.dismiss();

                break;
            case R.id.dialog_btn_ok1://支付
                // Reads the amount field of the most recently built amount dialog; empty text
                // stops with a toast, and any other text, for example "12.5", goes to the payment
                // sheet as typed and is shown there after the RMB prefix.
                String money = tv_content.getText().toString();
                if (money.equals("")) {
                    AppToast.showCenterText(getString(R.string.shurujine));
                    return;
                }
                showZhifuType(money);
                dialog2.dismiss();
                break;
            // The two cancel buttons and the close icon only dismiss their own dialog.
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_cancel1:
                dialog2.dismiss();
                break;
            case R.id.cancel_iamge:
                dialog1.dismiss();
                break;

            case R.id.tv_1:
                // Uses the shared TipDialog instance, which onDestroy dismisses.
                TipDialog.INSTANCE.show(this, R.string.toast80);
                break;
        }
    }

    /**
     * 支付方式  第三方等
     */
    private String payType;
    /**
     * Bottom sheet for choosing the payment type; the Dialog object is created once and reused,
     * but its content is inflated again on each show.
     */
    private Dialog dialog1;

    private void showZhifuType(String money) {
        // Resets the choice to balance on every show, so an earlier card or paypal choice does not
        // carry over.
        payType = "yue";
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = view.findViewById(R.id.rg);
        ImageView cancel_iamge = view.findViewById(R.id.cancel_iamge);
        TextView cancle_tv = view.findViewById(R.id.cancle_tv);
        TextView momey = view.findViewById(R.id.momey);
        momey.setText(AppConfig.RMB + money);
        cancel_iamge.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);
        // Records the selected radio id as a payment-type string; any id other than rb1 to rb3
        // leaves payType unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        // Full screen width, anchored to the bottom, so the sheet spans the screen edge to edge.
        attributes.width = ScreenSizeUtil.getScreenWidth(this);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    /**
     * 余额支付
     */
    private Dialog dialog;

    /**
     * 余额支付
     */
    private void showType() {
        // Created lazily once; the layout is inflated again on each call, so the dialog always
        // opens with fresh views.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        EditText dialog_content_tv = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = view.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = view.findViewById(R.id.dialog_btn_ok);
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of screen width, cast down to whole pixels; for example 1080 px gives 864.
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 补支付金额
     */
    private Dialog dialog2;


    /**
     * Reassigned on every showType1 call, so the dialog_btn_ok1 branch always reads the field of
     * the current amount dialog; it is null before the first call.
     */
    EditText tv_content;

    /**
     * 补支付金额
     */
    private void showType1() {
        // Same lazy, single-instance pattern as the other two dialogs.
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout_goods, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        // Saved to a field because the OK click is handled in onClick, away from this method.
        tv_content = view.findViewById(R.id.dialog_content_tv1);
        TextView dialog_btn_cancel = view.findViewById(R.id.dialog_btn_cancel1);
        TextView dialog_btn_ok = view.findViewById(R.id.dialog_btn_ok1);
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Centred at 80% width, matching the balance dialog.
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        dialog2.show();
    }


    /**
     * Shows the wait dialog, serializes an OrderDetailReq to JSON and asks the presenter for the
     * order. On result "0" it stores the order and fills every view; any other result only hides
     * the wait dialog, with no message.
     */
    private void getData() {
        showWaitDialog();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    mOrderDetail = bean.getOrder();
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
                    // Weight is shown with a "kg" suffix appended to the raw value.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" shows the shi string; any other value shows fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // A null or empty remark shows the wu string instead.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }
                    // The avatar loads only for a non-empty URL and falls back to the default
                    // avatar drawable on error; the application context ties the request to the
                    // app rather than to this activity.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }
                    // An empty driver name falls back to the generic qishou string.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    // The driver confirmation row appears only when a confirmation time exists.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);

                    }

                    // A missing or empty flag becomes "0", so completion stays blocked.
                    if (mOrderDetail.getIsUp() != null && !mOrderDetail.getIsUp().isEmpty()) {//上传凭证字段
                        isUp = mOrderDetail.getIsUp();
                    } else {
                        isUp = "0";
                    }

                    // The voucher upload row appears only when an upload time exists.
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
     * Sends the order id in the goodsId field along with the stored uid. On result "0" it shows a
     * success toast, posts "cg" under "order1" on the bus and closes the screen; otherwise it
     * shows a retry toast. The wait dialog is hidden on every response.
     */
    private void ConfirmOrder(String id) {
        showWaitDialog();
        ConfirmOrderReq req = new ConfirmOrderReq();
        req.setGoodsId(id);
        req.setUid(uid);
        String json = new Gson().toJson(req);
        mPresenterOrder.confirmOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(R.string.tijiaochneggong);
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(R.string.chongshi);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared tip dialog so it does not stay attached to this window after it
        // closes.
        TipDialog.INSTANCE.diss();
    }
}
