/*
 * Shows the details of an in-progress order and lets the user call the rider, open the rider's
 * profile, view the uploaded proof, request a refund or confirm completion. initView reads the
 * user id from preferences and the order id from the intent extra "id", then getData fetches the
 * detail through PresenterOrder and fills the views. mOrderDetailBean and isUp change only when
 * that reply's result is "0". Until the detail has loaded, every click except the complete button
 * is ignored. Confirming reuses the presenter built in getData, posts "order1" on the event bus
 * and closes the screen; a non-empty "tuikuan" event also closes it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import rx.functions.Action1;

/**
 * Function:进行中
 */
public class DaiBanJinxingActivity extends BaseActivity {

    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.wancheng_tv)
    TextView mWanchengTv;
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
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.beizhu_tv)
    TextView mBeizhuTv;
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
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.chakanpingzheng)
    LinearLayout mChakanpingzheng;
    /**
     * ButterKnife does not bind this field; initView looks it up through mFindViewUtils, and it
     * must be assigned before setListener adds its click listener.
     */
    private TextView tvRightFinish;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;

    /**
     * orderId comes from the intent extra "id" and is null if that extra is absent; uid is sent
     * with the confirmation request.
     */
    private String orderId, uid;

    /**
     * Stays null until a detail reply with result "0" arrives, which is why onClick checks it
     * before reading any field.
     */
    OrderDetailBean1.OrderDetail mOrderDetailBean;
    private PresenterOrder mPresenterOrder;

    /**
     * Gates the complete button: "1" sends the confirmation, "0" shows a toast, and any other
     * value does nothing. It starts at "0" and is replaced by the order's isUp, with null or empty
     * mapped back to "0".
     */
    private String isUp = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_jinxing);
        // Binding must follow setContentView so the ids resolve against the inflated layout; the
        // bound fields are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        initTopTitleBar(0, getstring(R.string.daiban));

        tvRightFinish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tvRightFinish.setVisibility(View.VISIBLE);
        tvRightFinish.setText(getstring(R.string.tuikuan));

        uid = PreferenceManager.getInstance().getUid();

        // A missing extra leaves orderId null, and the detail request is then sent with no order
        // id.
        orderId = getIntent().getStringExtra("id");

        // getData also creates mPresenterOrder, which ConfirmOrder depends on.
        getData();
    }

    @Override
    protected void setData() {
        super.setData();
        // A non-empty payload closes this screen; an empty string leaves it open.
        mRxManager.on("tuikuan", new Action1<String>() {
            @Override
            public void call(String string) {
                if (!string.isEmpty()) {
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
        tvRightFinish.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
        mChakanpingzheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the complete button may act before the detail loads; it then sees isUp "0" and just
        // shows the toast.
        if (mOrderDetailBean == null && v.getId() != R.id.wancheng_tv) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.lainxiqishou_tv:
                intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a "tel:" URI opens the dialer with the rider's number filled
                // in, without placing the call.
                Uri data = Uri.parse("tel:" + mOrderDetailBean.getTell());

                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.wancheng_tv:
                // Compares the string value; a reply carrying something other than "0" or "1"
                // makes the button do nothing.
                switch (isUp) {
                    case "0":
                        AppToast.showCenterText(getString(R.string.weishangchaunpingzheng));
                        break;
                    case "1":
                        ConfirmOrder(mOrderDetailBean.getId());
                        break;
                }
                break;
            case R.id.tv_right_finish:
                //退款
                intent = new Intent(getApplication(), ShengqingtuikuanActivity.class);
                // The refund screen receives the order id under the key "orderId", not "id".
                intent.putExtra("orderId", mOrderDetailBean.getId());
                startActivity(intent);
                break;
            case R.id.icon_image:
                intent = new Intent(this, QishouInfoActivity.class);
                // The rider profile gets the rider id as "id", plus the order id and the type
                // "order".
                intent.putExtra("id", mOrderDetailBean.getDriverid());
                intent.putExtra("orderId", mOrderDetailBean.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
            case R.id.chakanpingzheng:
                intent = new Intent(getApplication(), PingZhengActivity.class);
                // The proof screen receives the order id under "id".
                intent.putExtra("id", mOrderDetailBean.getId());
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        // Only the success callback below hides this dialog.
        showWaitDialog();

        // The presenter is stored in a field so ConfirmOrder can reuse it; the complete button
        // therefore needs getData to have run first.
        mPresenterOrder = new PresenterOrder();

        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String json = new Gson().toJson(orderDetailReq);

        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean) {
                hideWaitDialog();
                // Any other result hides the dialog but leaves mOrderDetailBean null and the
                // layout's default texts in place.
                if (orderDetailBean.getResult().equals("0")) {
                    mOrderDetailBean = orderDetailBean.getOrder();

                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetailBean.getId());
                    mAddressQuTv.setText(mOrderDetailBean.getBuyaddrss());
                    mNamequTv.setText(mOrderDetailBean.getConsignee());
                    mPhonequTv.setText(mOrderDetailBean.getConsigneephone());
                    mGoodstypeTv.setText(mOrderDetailBean.getGoodstype());
                    mQuhuotimeTv.setText(mOrderDetailBean.getPurchasetime());
                    mSongdatimeTv.setText(mOrderDetailBean.getDeliverytime());
                    // The fee is shown with a "$" prefix, so "12.5" is displayed as "$12.5".
                    mPaotuifeiTv.setText("$" + mOrderDetailBean.getErrandfee());
                    // Invoice "0" shows the shi string; every other value, including a blank one,
                    // shows fou.
                    if (mOrderDetailBean.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetailBean.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetailBean.getReceivetime());

                    // A null or empty remark is replaced by the wu string.
                    if (mOrderDetailBean.getRemark() == null || mOrderDetailBean.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetailBean.getRemark());
                    }

                    // The image is loaded only for a non-empty URL; a failed load shows the
                    // fallback drawable, and an empty URL keeps the layout's image.
                    if (!mOrderDetailBean.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetailBean.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    if (!mOrderDetailBean.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetailBean.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // The rider-confirm-time row is hidden when that time is null or empty, and
                    // shown with the value otherwise.
                    if (mOrderDetailBean.getDriverconfirmtime() == null || mOrderDetailBean.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    } else {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetailBean.getDriverconfirmtime());
                    }

                    // A null or empty flag is kept at "0", so the complete button only shows the
                    // toast.
                    if (mOrderDetailBean.getIsUp() == null || mOrderDetailBean.getIsUp().isEmpty()) {
                        isUp = "0";
                    } else {
                        isUp = mOrderDetailBean.getIsUp();
                    }
                    // The upload-time row follows the same rule: hidden when blank, shown with the
                    // value otherwise.
                    if (mOrderDetailBean.getUptime() == null || mOrderDetailBean.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.GONE);
                    } else {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetailBean.getUptime());
                    }
                }
            }
        });
    }

    /**
     * 订单确认
     */
    private void ConfirmOrder(String goodsId) {
        // Sends the order id as goodsId together with the user id.
        showWaitDialog();

        ConfirmOrderReq confirmOrderReq = new ConfirmOrderReq();
        confirmOrderReq.setGoodsId(goodsId);
        confirmOrderReq.setUid(uid);
        String json = new Gson().toJson(confirmOrderReq);

        mPresenterOrder.confirmOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();

                // On result "0" the screen posts "cg" under "order1" and closes; any other result
                // shows the retry toast and stays open.
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(R.string.tijiaochneggong);
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(R.string.chongshi);
                }
            }
        });
    }
}
