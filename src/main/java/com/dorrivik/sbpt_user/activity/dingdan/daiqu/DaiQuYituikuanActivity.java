/*
 * Shows one order's details, including receive, refund and confirmation times, the refund reason
 * and the assigned driver's icon and name. initView sets the title, reads the "id" extra and calls
 * getData. getData fetches the order through PresenterOrder. On result "0" it stores the order in
 * mOrderDetail and fills the bound views, showing or hiding two time rows. The click handlers set
 * in setListener read that same mOrderDetail: one dials getTell(), the other opens
 * QishouInfoActivity for the order's driver.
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
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class DaiQuYituikuanActivity extends BaseActivity {


    /**
     * Read from the Intent's "id" extra; it is used only as the order id in the detail request.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_yituikuan);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));

        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both click targets read mOrderDetail, so they do nothing until a response with result
        // "0" has arrived.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ignores all clicks until a successful response has stored the order.
        if (mOrderDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. For example, a tell value of "12345" becomes the URI "tel:12345".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mOrderDetail.getTell());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.icon_image:
                // Passes the order's driver id as "id", the order id as "orderId" and the fixed
                // string "order" as "type".
                Intent intentTx = new Intent(this, QishouInfoActivity.class);
                intentTx.putExtra("id",mOrderDetail.getDriverid());
                intentTx.putExtra("orderId",mOrderDetail.getId());
                intentTx.putExtra("type","order");
                startActivity(intentTx);
                break;
        }
    }

    private PresenterOrder mPresenterOrder;
    /**
     * Package-private and written only by the getData callback; it stays null until a response
     * with result "0" arrives.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    /**
     * Sends the same JSON detail request as the other order screens through a fresh
     * PresenterOrder, then fills this screen's larger set of views in the callback.
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        Gson gson = new Gson();
        String toJson = gson.toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(toJson, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean) {
                // Hidden before the result check, so the wait dialog also closes when the result
                // is not "0".
                hideWaitDialog();

                if (orderDetailBean.getResult().equals("0")) {
                    // Stored in the field so that onClick can use the phone number and ids later.
                    mOrderDetail = orderDetailBean.getOrder();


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
                    // The weight gets a "kg" suffix, and the fee below gets an AppConfig.RMB
                    // prefix; for example, a fee of "5" shows as AppConfig.RMB followed by "5".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());

                    // An invoice value of "0" shows R.string.shi, and any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    // getReceivetime goes into mJiedantimeTv, getRefundtime into mWanchengtimeTv,
                    // getRefundreason into mQuxiaoyuanyinTv and getSubmitrefundtime into
                    // mTuikuantimeTv.
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());


                    // A null or empty remark shows R.string.wu instead.
                    if (mOrderDetail.getRemark() == null||mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }


                    // The icon loads only for a non-empty URL; if loading fails, Glide shows
                    // zhuanzhang_touxiang. An empty URL leaves the layout's image in place.
                    if (!mOrderDetail.getDrivericon().isEmpty()){
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }

                    // An empty driver name falls back to R.string.qishou.
                    if (!mOrderDetail.getDrivername().isEmpty()){
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    }else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    // The row is hidden when the confirm time is null or empty and shown with the
                    // time otherwise. Both branches set the visibility, so each response sets the
                    // row's state afresh.
                    if (mOrderDetail.getDriverconfirmtime()==null||mOrderDetail.getDriverconfirmtime().isEmpty()){
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }else {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    }
                    // Uses the same null-or-empty rule for the uptime row as for the confirm-time
                    // row above.
                    if (mOrderDetail.getUptime()==null||mOrderDetail.getUptime().isEmpty()){
                        mUptimeLl.setVisibility(View.GONE);
                    }else {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    }

                }
            }
        });
    }

    /**
     * These fields are assigned when ButterKnife.bind runs in onCreate; getData's callback and
     * setListener rely on them being set.
     */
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
    /**
     * A click target as well as the icon display: tapping it opens QishouInfoActivity.
     */
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    /**
     * A click target: tapping it opens the dialer with the order's getTell() number.
     */
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
}
