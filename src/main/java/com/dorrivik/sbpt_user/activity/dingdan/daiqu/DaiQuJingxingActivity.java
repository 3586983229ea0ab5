/*
 * Shows the details of one in-progress pickup order and lets the user call or view the rider, view
 * proof, confirm completion or request a refund. `initView` reads the user id and the order id
 * extra, then `getData` fetches the order and fills the views, storing `mOrderDetail` and `isUp`.
 * Click handlers read that stored state, and completion goes through `ConfirmOrder` only when
 * `isUp` is "1". `setListener` uses `tvRightFinish`, which only `initView` assigns, so `initView`
 * must run before `setListener`. A "tuikuan" event from the shared RxManager closes the screen.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiqu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.ConfirmOrderReq;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.dialog.TipDialog;
import com.dorrivik.sbpt_user.weight.CustomDialog;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

public class DaiQuJingxingActivity extends BaseActivity {


    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.namequ_tv)
    TextView mNamequTv;
    @BindView(R.id.phonequ_tv)
    TextView mPhonequTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.address_shou_tv)
    TextView mAddressShouTv;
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
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;

    /**
     * Stays null until the detail request succeeds with result "0"; handlers that read it either
     * check for null first or can only run after that success.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.tv_1)
    TextView tv_1;

    /**
     * Created in `getData` and reused by `ConfirmOrder`, so a confirmation can only go out after a
     * detail request has been made.
     */
    private PresenterOrder mPresenterOrder;
    private String uid;
    private String orderId;
    private TextView tvRightFinish;
    /**
     * Starts as "0" and is replaced only by a successful detail response. It therefore gates the
     * completion button even before any data arrives.
     */
    private String isUp="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_jingxing);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));
        // The title bar's right-hand text view is reused as the refund entry point, and its click
        // is routed through `onClick` under `R.id.tv_right_finish`.
        tvRightFinish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tvRightFinish.setVisibility(View.VISIBLE);
        tvRightFinish.setText(getstring(R.string.tuikuan));
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setData() {
        super.setData();
        // Any non-empty string posted under "tuikuan" closes this screen, while an empty string is
        // ignored.
        mRxManager.on("tuikuan", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()){
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        tv_1=(TextView) findViewById(R.id.tv_1);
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
            case R.id.icon_image:
                // The details load asynchronously, so taps before a successful response are
                // dropped instead of failing on a null order.
                if (mOrderDetail == null) break;
                Intent qishou = new Intent(DaiQuJingxingActivity.this, QishouInfoActivity.class);
                qishou.putExtra("id", mOrderDetail.getDriverid());
                qishou.putExtra("orderId", mOrderDetail.getId());
                qishou.putExtra("type", "order");
                startActivity(qishou);
                break;
            case R.id.wancheng_tv:
                // "0" shows a toast saying no proof has been uploaded, and "1" submits
                // confirmation. Any other value does nothing.
                switch (isUp) {
                    case "0":
                        AppToast.showCenterText(getString(R.string.weishangchaunpingzheng));
                        break;
                    case "1":
                        // `isUp` can only be "1" after a successful `getData` response, so
                        // `mOrderDetail` and `mPresenterOrder` are both set here even without a
                        // null check.
                        ConfirmOrder(mOrderDetail.getId());
                        break;
                }
                break;
            case R.id.tv_1:
                TipDialog.INSTANCE.show(this, R.string.toast80);
                break;
            case R.id.lainxiqishou_tv:
                if (mOrderDetail == null) break;
                Intent phone = new Intent(Intent.ACTION_DIAL);
                // `ACTION_DIAL` opens the dialer with the rider's number filled in through a
                // "tel:" URI but does not place the call.
                phone.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(phone);
                break;
            case R.id.chakanpingzheng:
                if (mOrderDetail == null) break;
                Intent pingzheng = new Intent(getApplication(), PingZhengActivity.class);
                pingzheng.putExtra("id", mOrderDetail.getId());
                startActivity(pingzheng);
                break;
            case R.id.tv_right_finish:
                if (mOrderDetail == null) break;
                // Only the right-button listener starts the refund request screen, passing the
                // order id. The three-minute limit appears only in the message text, and nothing
                // in this method checks elapsed time.
                new CustomDialog(this, "提示", "您可以在3分钟内取消订单，3分钟后订单无法取消。", "取消", "确定", new CustomDialog.onRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        Intent tuikuan = new Intent(getApplication(), ShengqingtuikuanActivity.class);
                        tuikuan.putExtra("orderId", mOrderDetail.getId());
                        startActivity(tuikuan);
                    }
                }).show();
                break;
        }
    }

    /**
     * Shows a wait dialog, sends the order id as Gson JSON, and hides the dialog in the callback
     * whatever the result. A result other than "0" leaves every view and `mOrderDetail` unchanged.
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Result "0" is treated as success, and only then are the order and the views
                // updated.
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
                    // The weight gets a unit suffix, so a value of "5" displays as "5kg"; the fee
                    // on the next line is shown with the `AppConfig.RMB` prefix.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" selects `R.string.shi`, and any other value selects
                    // `R.string.fou`.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // A null or empty remark falls back to `R.string.wu`, so the field is never
                    // left blank.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }
                    // An empty icon URL leaves the current image in place, and a URL that fails to
                    // load shows the `zhuanzhang_touxiang` drawable instead.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions()
                                        .error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // The rider-confirmation row and the upload-time row below are hidden when
                    // their time is null or empty, and shown with the value otherwise.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }
                    // A missing `isUp` is reset to "0", so a reload without that field disables
                    // confirmation again.
                    if (mOrderDetail.getIsUp() != null && !mOrderDetail.getIsUp().isEmpty()) {
                        isUp = mOrderDetail.getIsUp();
                    } else {
                        isUp = "0";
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

    /**
     * Sends the order id in the request's goods-id field together with the stored uid. On result
     * "0" it posts "order1" with "cg" for other subscribers and then closes the screen. Any other
     * result shows a retry toast and the user stays on the screen.
     */
    private void ConfirmOrder(String orderId) {
        showWaitDialog();
        ConfirmOrderReq req = new ConfirmOrderReq();
        req.setGoodsId(orderId);
        req.setUid(uid);
        String json = new Gson().toJson(req);
        mPresenterOrder.confirmOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `TipDialog.INSTANCE` was shown with this activity as its context from the `tv_1`
        // handler, so it is dismissed here when the activity is destroyed.
        TipDialog.INSTANCE.diss();
    }
}
