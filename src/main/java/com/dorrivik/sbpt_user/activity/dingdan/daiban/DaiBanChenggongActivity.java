/*
 * Shows the details of one order and lets the user act on it. initView reads the order id from the
 * intent and loads the order through PresenterOrder; the success callback fills the views and sets
 * mOrderDetail and the isUp flag. Clicks dial the driver, open the proof or driver-info screens,
 * open the refund screen, or confirm the order. Confirming needs isUp to be "1", and only a loaded
 * order can set that. A "tuikuan" event from the refund screen, or a confirmed order, closes this
 * screen.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import com.dorrivik.sbpt_user.utils.GlideUtil;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

public class DaiBanChenggongActivity extends BaseActivity {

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
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.quhuotime_tv)
    TextView mQuhuotimeTv;
    @BindView(R.id.songdatime_tv)
    TextView mSongdatimeTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.namequ_tv)
    TextView mNamequTv;
    @BindView(R.id.phonequ_tv)
    TextView mPhonequTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
    /**
     * Null until getOrderDetail returns result "0". The call, proof and rider-icon handlers do
     * nothing while it is null; confirm reads it only once isUp has come from it.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.wanchegtime_tv)
    TextView mWanchegtimeTv;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    private PresenterOrder mPresenterOrder;
    private String orderId, uid;
    /**
     * Gates the confirm view. It stays "0" until getData copies the order's value, so a tap before
     * the order loads only shows the R.string.weishangchaunpingzheng toast.
     */
    private String isUp = "0";
    private TextView tvRightFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_chenggong);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        tvRightFinish = mFindViewUtils.findViewById(R.id.tv_right_finish);
        // The title bar's right-hand text view is reused as the refund button.
        tvRightFinish.setVisibility(View.VISIBLE);
        tvRightFinish.setText(getstring(R.string.tuikuan));
        uid = PreferenceManager.getInstance().getUid();
        // The intent's "id" extra drives the detail request and is passed on to the refund screen
        // as "orderId".
        orderId = getIntent().getStringExtra("id");
        // Views are filled only in the success callback of this request.
        getData();
        // ShengqingtuikuanActivity posts "cg" on this key after a successful refund request, so
        // this screen finishes too.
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
        mLainxiqishouTv.setOnClickListener(this);
        mWanchengTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
        tvRightFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lainxiqishou_tv:
                if (mOrderDetail == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the driver's number filled in. It does not
                // place the call and does not need the call permission.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent2);
                break;
            case R.id.wancheng_tv:
                // Only "1" confirms. "0" shows a toast, and any other value falls through and does
                // nothing. Since isUp becomes "1" only after the order has loaded, mOrderDetail is
                // set when ConfirmOrder reads its id.
                switch (isUp) {
                    case "0":
                        AppToast.showCenterText(getString(R.string.weishangchaunpingzheng));
                        break;
                    case "1":
                        ConfirmOrder(mOrderDetail.getId());
                        break;
                }

                break;
            case R.id.chakanpingzheng:
                if (mOrderDetail == null) {
                    break;
                }
                // The proof screen gets the loaded order's id rather than the intent extra.
                Intent intent = new Intent(getApplication(), PingZhengActivity.class);
                intent.putExtra("id", mOrderDetail.getId());
                startActivity(intent);
                break;
            case R.id.icon_image:
                if (mOrderDetail == null) {
                    break;
                }
                Intent intent1 = new Intent(this, QishouInfoActivity.class);
                // The driver-info screen receives the driver id, the order id and the fixed type
                // "order".
                intent1.putExtra("id", mOrderDetail.getDriverid());
                intent1.putExtra("orderId", mOrderDetail.getId());
                intent1.putExtra("type", "order");
                startActivity(intent1);
                break;
            case R.id.tv_right_finish:
                // Uses the intent's order id, so the refund screen can open even before the detail
                // has loaded.
                Intent intent3 = new Intent(getApplication(), ShengqingtuikuanActivity.class);
                intent3.putExtra("orderId", orderId);
                startActivity(intent3);

                break;
        }
    }

    private void getData() {
        // The presenter is created only here. ConfirmOrder reuses it, which works because getData
        // runs in initView before any click can happen.
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String json = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean1) {
                // On any result other than "0" nothing is shown and mOrderDetail stays null. That
                // keeps the dial, proof and icon handlers inert.
                if (orderDetailBean1.getResult().equals("0")) {
                    mOrderDetail = orderDetailBean1.getOrder();
                    mBianhaoTv.setText(getstring(R.string.bianhao)+ mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mNamequTv.setText(mOrderDetail.getConsignee());
                    mPhonequTv.setText(mOrderDetail.getConsigneephone());
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongdatimeTv.setText(mOrderDetail.getDeliverytime());
                    // The errand fee is shown with a "$" prefix; for example, "12.5" becomes
                    // "$12.5".
                    mPaotuifeiTv.setText("$" + mOrderDetail.getErrandfee());
                    // An invoice value of "0" shows R.string.shi; any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // The advantage text fills mQuxiaoyuanyinTv, and a null or empty value shows
                    // R.string.wu1. The remark below falls back to R.string.wu instead.
                    if (mOrderDetail.getAdvantage() != null && !mOrderDetail.getAdvantage().isEmpty()) {
                        mQuxiaoyuanyinTv.setText(mOrderDetail.getAdvantage());
                    }else{
                        mQuxiaoyuanyinTv.setText(getString(R.string.wu1));
                    }
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }else{
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }
                    // An empty icon string leaves the image view as laid out. An empty driver name
                    // shows R.string.qishou.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        GlideUtil.INSTANCE.glideHeaderLoad(DaiBanChenggongActivity.this, mOrderDetail.getDrivericon(), mIconImage);
                    }
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // The driver confirm time row is shown only when that time is non-empty, and
                    // is hidden otherwise.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }
                    // A null or empty flag resets isUp to "0". A value of "1" enables confirming,
                    // and any other value leaves the confirm tap doing nothing.
                    if (mOrderDetail.getIsUp() != null && !mOrderDetail.getIsUp().isEmpty()) {
                        isUp = mOrderDetail.getIsUp();
                    } else {
                        isUp = "0";
                    }
                    // The upload time row follows the same show-or-hide rule as the driver confirm
                    // time row.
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
     * Confirms the order by its id together with the user id, sent as JSON. The wait dialog closes
     * when the response arrives.
     */
    private void ConfirmOrder(String id) {
        showWaitDialog();
        ConfirmOrderReq confirmOrderReq = new ConfirmOrderReq();
        confirmOrderReq.setGoodsId(id);
        confirmOrderReq.setUid(uid);
        String json = new Gson().toJson(confirmOrderReq);
        mPresenterOrder.confirmOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    // Only "order1" is posted on success, and the screen then closes. A result
                    // other than "0" keeps it open with the R.string.chongshi toast.
                    mRxManager.post("order1", "cg");
                    AppToast.showCenterText(R.string.tijiaochneggong);
                    finish();
                } else {
                    AppToast.showCenterText(R.string.chongshi);
                }
            }
        });
    }
}
