/*
 * Shows the details of one order, fetched from the server using the id from the launching Intent's
 * "id" extra. onCreate sets the layout and binds the views with ButterKnife, and initView reads
 * the id and calls getData. getData serializes a request with Gson, sends it through
 * PresenterOrder, and fills the views in the success callback. The fetched order is kept in
 * mOrderDetail; onClick ignores taps until it is set, then either opens the dialer or starts
 * QishouInfoActivity.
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

public class DaiQuJujueActivity extends BaseActivity {
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.jujueyuanyin_tv)
    TextView mJujueyuanyinTv;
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
    @BindView(R.id.tuikuantime_tv)
    TextView mTuikuantimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;

    /**
     * Stays null until a response whose result is "0" arrives; onClick depends on this to ignore
     * early taps.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;
    private String orderId;
    private PresenterOrder mPresenterOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_jujue);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));

        // If the extra is missing this is null, and the request is still sent with that value.
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();


        // Both views use the activity as their listener, so their taps arrive in onClick below and
        // are told apart by view id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps before a successful load, or after a load that returned a result other than "0", do
        // nothing.
        if (mOrderDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent);
                break;
            case R.id.icon_image:
                Intent intent0 = new Intent(this, QishouInfoActivity.class);
                // QishouInfoActivity receives the driver id, the order id, and the fixed type
                // "order" as extras.
                intent0.putExtra("id", mOrderDetail.getDriverid());
                intent0.putExtra("orderId", mOrderDetail.getId());
                intent0.putExtra("type", "order");
                startActivity(intent0);
                break;
        }
    }


    private void getData() {
        // The wait dialog is hidden first thing in the success callback, before the result code is
        // checked.
        showWaitDialog();
        // A new presenter is created on each call to getData.
        mPresenterOrder = new PresenterOrder();

        OrderDetailReq mReqBean = new OrderDetailReq();
        mReqBean.setOrderId(orderId);
        String json = new Gson().toJson(mReqBean);

        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 mResultBean) {
                hideWaitDialog();
                // Any result other than "0" leaves the views as they are in the layout and leaves
                // mOrderDetail unchanged.
                if (mResultBean.getResult().equals("0")) {
                    mOrderDetail = mResultBean.getOrder();

                    mBianhaoTv.setText(getstring(R.string.bianhao)+mOrderDetail.getId() );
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
                    // The weight gets a "kg" suffix, so a weight of "2.5" shows as "2.5kg".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    // The fee is prefixed with AppConfig.RMB.
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of exactly "0" shows R.string.shi; any other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchengtimeTv.setText(mOrderDetail.getRefusetime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());
                    mJujueyuanyinTv.setText(mOrderDetail.getRefusereason());

                    // A null or empty remark falls back to R.string.wu, so the field is never left
                    // blank.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }

                    //接单信息
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        // The image loads only for a non-empty icon URL, with the application
                        // context as the Glide context; if loading fails,
                        // R.drawable.zhuanzhang_touxiang is shown, and if the URL is empty the
                        // layout's own image stays.
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    // An empty name falls back to R.string.qishou; unlike the other checks here,
                    // this one has no null check.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }

                    // The whole confirm-time row is hidden when the value is null or empty, rather
                    // than showing an empty label.
                    if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }

                    // The uptime row follows the same rule: it is shown with its value when
                    // present and hidden otherwise.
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
}
