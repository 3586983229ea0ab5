/*
 * Shows the details of one delivery order that has been refunded. initView reads the order id from
 * the launching intent's "id" extra, and getData sends it as JSON through PresenterOrder. The
 * success callback stores the returned order in mOrderDetail and fills the views that ButterKnife
 * bound in onCreate. onClick reads mOrderDetail to dial the number from getTell() or to open
 * QishouInfoActivity, so both actions depend on that callback having run first.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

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
import com.dorrivik.sbpt_user.weight.RoundImageView;

//代送已退款
public class DaiSongYituikuanActivity extends BaseActivity {
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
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
    @BindView(R.id.tuikuantime_tv)
    TextView mTuikuantimeTv;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;

    /**
     * Replaced with a new instance on every getData call, so no state carries over between
     * requests.
     */
    private PresenterOrder mPresenterOrder;
    /**
     * Stays null until a response with result "0" arrives. onClick checks it, so a tap before the
     * data loads, or after any other result, does nothing.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    /**
     * Read from the "id" extra in initView. getStringExtra returns null when the extra is absent,
     * and the value goes into the request unchanged.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_song_yituikuan);
        // Must come after setContentView, because the binding looks up the ids in the layout that
        // call inflates. Any use of a bound field before this point would hit null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));
        orderId = getIntent().getStringExtra("id");
        // Runs after orderId is assigned, because the request built in getData reads it.
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both taps go to this activity's onClick, which tells them apart by view id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Guards both cases below, since each reads fields of the loaded order.
        if (mOrderDetail == null) {
            return;
        }
        switch (v.getId()) {
            //联系骑手
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself. For example, getTell() of "123" yields the URI "tel:123".
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + mOrderDetail.getTell()));//设置数据
                startActivity(it);
                break;

            case R.id.icon_image:
                // Passes the driver id, the order id and the fixed type "order" as extras to the
                // info screen.
                Intent intent = new Intent(this, QishouInfoActivity.class);
                intent.putExtra("id", mOrderDetail.getDriverid());
                intent.putExtra("orderId", mOrderDetail.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Shows a wait dialog, which the success callback hides before it checks the result. The
     * request object is turned into a JSON string with Gson before it is handed to the presenter.
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        String orderDetailReqJsonStr = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(orderDetailReqJsonStr, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Only result "0" fills the views. For any other result the views keep their
                // layout defaults and mOrderDetail keeps its previous value.
                if (bean.getResult().equals("0")) {
                    mOrderDetail = bean.getOrder();
                    // The bianhao label is placed before the id, so an id "88" shows as that label
                    // followed by "88".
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
                    // The unit is added as text, so a weight of "2.5" shows as "2.5kg".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    // The fee gets AppConfig.RMB as a prefix with no separator.
                    mPaotuifeiTv.setText(AppConfig.RMB+mOrderDetail.getErrandfee());

                    // An invoice value of "0" shows the shi string. Every other value shows the
                    // fou string.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // mWanchengtimeTv is filled from getRefundtime(), and mTuikuantimeTv from
                    // getSubmitrefundtime().
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());

                    // A null or empty remark shows the wu string instead of a blank field.
                    if (mOrderDetail.getRemark()==null || mOrderDetail.getRemark().isEmpty()){
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }else{
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }

                    // When the icon URL is empty, no load runs and the image keeps its layout
                    // default. When a load fails, the zhuanzhang_touxiang drawable is shown. The
                    // request uses the application context, so it is not tied to this activity's
                    // lifecycle.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);

                    }

                    // An empty driver name falls back to the qishou string.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    }else{
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    // The confirm-time row is hidden when the value is null or empty, which avoids
                    // an empty labelled row. Otherwise the row is shown and filled.
                    if (mOrderDetail.getDriverconfirmtime()==null || mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }else {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    }

                    // Same rule for the uptime row: it is hidden when the value is null or empty,
                    // and shown and filled otherwise.
                    if (mOrderDetail.getUptime()==null || mOrderDetail.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.GONE);
                    }else {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    }

                }
            }
        });
    }
}
