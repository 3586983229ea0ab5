/*
 * Shows the details of a refunded errand-buy order. onCreate sets the layout and binds the
 * annotated views. initView reads the order id from the "id" intent extra and calls getData, which
 * requests the order from PresenterOrder as JSON. The success callback fills the bound views and
 * stores the order in mOrderDetail. onClick depends on that stored order to open the rider's
 * profile or the phone dialer, and it ignores taps until the order has arrived.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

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
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.weight.RoundImageView;

/**
 * 已退款
 */
public class DaimaiYituikuanActivity extends BaseActivity {
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;//联系骑手
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;//订单编号
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;//订单状态
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;//取货地址
    @BindView(R.id.address_song_tv)
    TextView mAddressSongTv;//送货地址
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;//收件人
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;//收件人电话
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;//货物类型
    @BindView(R.id.goodsnum_tv)
    TextView mGoodsnumTv;//货件数量
    @BindView(R.id.goodszhongliang_tv)
    TextView mGoodszhongliangTv;//货物重量
    @BindView(R.id.biezhu_tv)
    TextView mBiezhuTv;//备注
    @BindView(R.id.maitime_tv)
    TextView mMaitimeTv;//购买时间
    @BindView(R.id.songtime_tv)
    TextView mSongtimeTv;//送达时间
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;//跑腿费
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;//发票
    @BindView(R.id.xiadantime_tv)
    TextView mXiadantimeTv;//下单时间
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;//接单时间
    @BindView(R.id.wanchengtime_tv)
    TextView mWanchengtimeTv;//完成时间
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;//取消原因
    @BindView(R.id.tuikuantime_tv)
    TextView mTuikuantimeTv;//退款时间
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;//头像
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;//骑手名
    @BindView(R.id.zhifu_ll)
    LinearLayout mZhifuLl;//支付时间
    @BindView(R.id.huokuantime_tv)
    TextView mHuokuantimeTv;//支付时间
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;//骑手确认时间
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;//骑手确认
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.zhifuhuokuan_tv)
    TextView mZhifuhuokuanTv;//支付货款金额
    @BindView(R.id.zhifuhuokuan_ll)
    LinearLayout mZhifuhuokuanLl;//货款金额

    /**
     * A new presenter is created on each getData call; it is kept only in this field.
     */
    private PresenterOrder mPresenterOrder;
    /**
     * Taken from the "id" extra and sent as the order id of the detail request. If the extra is
     * absent, the value is null.
     */
    private String orderId;
    /**
     * Stays null until a response with result "0" arrives, and onClick does nothing while it is
     * null.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daimai_yituikuan);
        // Binding has to follow setContentView, because it looks the ids up in the content that
        // setContentView inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daimai));
        // The launching screen must pass the order id under the key "id".
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both clicks are routed to this activity's onClick, which tells them apart by view id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps made before the order details load are dropped, since both actions need data from
        // the order.
        if (mOrderDetail == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.icon_image:
                // Opens the rider profile with the rider id, this order's id and the type "order".
                Intent intent = new Intent(this, QishouInfoActivity.class);
                intent.putExtra("id", mOrderDetail.getDriverid());
                intent.putExtra("orderId", mOrderDetail.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so the user still confirms the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(dialIntent);
                break;
        }
    }


    /**
     * Shows a wait dialog, serializes an OrderDetailReq holding orderId to JSON with Gson, and
     * passes it to the presenter. Only a success callback is given here. It hides the dialog in
     * every case, but fills the screen only when the result is "0"; any other result leaves the
     * views as they were in the layout.
     */
    private void getData() {
        showWaitDialog();

        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String json = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();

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
                    // The weight is shown with "kg" appended to the raw string.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    // This raw errand fee is only shown until the end of the callback, where it is
                    // replaced by a computed amount.
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" shows the yes string; every other value, including
                    // an unexpected one, shows the no string.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // These three views take refund fields: the completion-time view shows the
                    // refund time, the cancel-reason view shows the refund reason, and the
                    // refund-time view shows the time the refund was submitted.
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());
                    // A null or empty remark shows the "none" placeholder string instead of
                    // leaving the view blank.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBiezhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBiezhuTv.setText(getstring(R.string.wu));
                    }

                    // When the driver name is empty, the generic rider label is shown instead.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // GONE removes the whole payment-time row from the layout when there is no
                    // goods payment time, so no empty label remains.
                    if (mOrderDetail.getGoodspaytime() != null && !mOrderDetail.getGoodspaytime().isEmpty()) {
                        mZhifuLl.setVisibility(View.VISIBLE);
                        mHuokuantimeTv.setText(mOrderDetail.getGoodspaytime());
                    } else {
                        mZhifuLl.setVisibility(View.GONE);
                    }
                    // The image is loaded only when an icon URL is present. Glide shows the
                    // default avatar if loading fails and ties the request to the application
                    // rather than to this activity.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).
                                apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }

                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }

                    // The same show-or-hide rule applies to the uptime row: it is visible only
                    // when the value is non-null and non-empty.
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

                    // Whatever the goodspay check above decided, the goods-amount row is then
                    // always shown. Its text is replaced by DecimalUtil.multiply of the goods
                    // value and the goods count.
                    mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                    mZhifuhuokuanTv.setText(AppConfig.RMB + DecimalUtil.multiply(mOrderDetail.getGoodsvalue(), mOrderDetail.getGoodsnum()));

                    // The errand-fee text set earlier is overwritten with DecimalUtil.subtract of
                    // the errand fee, turned into a string, and the same goods product that is
                    // shown above.
                    mPaotuifeiTv.setText(AppConfig.RMB + DecimalUtil.
                            subtract(mOrderDetail.getErrandfee() + "", DecimalUtil.multiply(mOrderDetail.getGoodsvalue(), mOrderDetail.getGoodsnum())));


                }
            }
        });
    }

}
