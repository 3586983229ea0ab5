/*
 * Shows the details of a refunded order, including the rider, the refund time and reason, and the
 * optional confirm and compensation times. initView reads the order id from the launching Intent
 * and calls getData, which posts the id as JSON through PresenterOrder and fills the bound views
 * in the success callback. That callback stores the order in mOrderDetail, and onClick reads that
 * field, so the rider avatar and call action do nothing until a load with result "0" has finished.
 * ButterKnife.bind must run after setContentView so the required view lookups find the inflated
 * layout.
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
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.weight.RoundImageView;

/*
 * 类描述             待办已退款
 * */
public class DaiBanTuikuanActivity extends BaseActivity {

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
    @BindView(R.id.wanchengtime_tv)
    TextView mWanchengtimeTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;//已接单待确认时间
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;//赔偿金到账时间
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    private PresenterOrder mPresenterOrder;
    /**
     * Stays null until a response with result "0" arrives, and onClick relies on that to ignore
     * early taps.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    /**
     * Taken from the "id" extra of the launching Intent and sent as the order id of the detail
     * request.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_tuikuan);
        // The layout must already be set here, because every bound view is a required lookup
        // against the window's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        // A missing extra leaves orderId null, and it is still passed unchanged into the request.
        orderId = getIntent().getStringExtra("id");
        getData();
    }


    @Override
    protected void setListener() {
        super.setListener();
        // Both listeners route to this activity's onClick, which tells them apart by view id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps made before the details load, or after a failed load, are ignored rather than
        // opening screens with empty data.
        if (mOrderDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.icon_image:
                Intent intent2 = new Intent(this, QishouInfoActivity.class);
                // The rider screen gets the driver id, this order's id and the fixed type "order".
                intent2.putExtra("id", mOrderDetail.getDriverid());
                intent2.putExtra("orderId", mOrderDetail.getId());
                intent2.putExtra("type", "order");
                startActivity(intent2);
                break;
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mOrderDetail.getTell());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        // The wait dialog shown here is closed only in the success callback below.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        // The request bean is serialized to a JSON string because the presenter takes the body as
        // text.
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                // The dialog is hidden before the result check, so it closes even when the result
                // is not "0" and nothing else is updated.
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    mOrderDetail = bean.getOrder();
                    mBianhaoTv.setText(getstring(R.string.bianhao)+ mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mNamequTv.setText(mOrderDetail.getConsignee());
                    mPhonequTv.setText(mOrderDetail.getConsigneephone());
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongdatimeTv.setText(mOrderDetail.getDeliverytime());
                    // The fee gets a literal dollar prefix, so an errand fee of 12 shows as "$12".
                    mPaotuifeiTv.setText("$" + mOrderDetail.getErrandfee());
                    // Any invoice value other than "0", including "1", shows the fou string.
                    if (mOrderDetail.getInvoice().equals("0")) {//0是开，1是不开
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // The refund time and refund reason are shown in the completion-time and
                    // cancel-reason views.
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {//订单备注（选填）
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }
                    // With an empty icon URL Glide is not called and the image keeps its layout
                    // default; a failed load shows the error drawable.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {//司机头像
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions()
                                        .error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    // An empty rider name falls back to the generic qishou string.
                    if (!mOrderDetail.getDrivername().isEmpty()) {//司机姓名
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // Each optional row is set to VISIBLE or GONE in both branches, so a null or
                    // empty value hides the whole row instead of showing a blank label.
                    if(mOrderDetail.getDriverconfirmtime()!=null&&!mOrderDetail.getDriverconfirmtime().isEmpty()){//司机确认
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    }else{
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }
                    if(mOrderDetail.getUptime()!=null&&!mOrderDetail.getUptime().isEmpty()){//赔偿到账时间
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    }else{
                        mUptimeLl.setVisibility(View.GONE);
                    }
                }

            }
        });
    }
}
