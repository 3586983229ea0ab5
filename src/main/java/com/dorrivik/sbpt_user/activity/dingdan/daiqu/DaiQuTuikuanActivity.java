/*
 * Displays one order's details, including its refund time and refund reason, for the order id
 * passed in the launching Intent's "id" extra. initView reads that id and calls getData, which
 * sends it as JSON through PresenterOrder. When the response result is "0", getData stores the
 * order in mOrderDetail and copies its fields into the bound views. mOrderDetail is the shared
 * state: onClick does nothing until it is set, and then uses it to dial the driver's phone or open
 * QishouInfoActivity for that driver.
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

/**
 * 描述： 代取退款界面-------
 */
public class DaiQuTuikuanActivity extends BaseActivity {
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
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
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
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
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    /**
     * Created anew on every getData call and only used to issue the detail request.
     */
    private PresenterOrder mPresenterOrder;
    /**
     * Read from the launching Intent's "id" extra in initView and sent as the request's order id.
     */
    private String orderId;   //订单id
    /**
     * Null until a response with result "0" arrives, so taps before then, or after any other
     * result, are ignored by onClick.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind after setContentView: ButterKnife looks the @BindView ids up in the inflated
        // layout, and every view field stays null until this runs.
        setContentView(R.layout.activity_dai_qu_tuikuan);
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
        // The activity itself is the listener, so both clicks land in onClick, which switches on
        // the view id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mOrderDetail == null) return;
        // Only these two ids are handled; any other view reaching onClick falls through the switch
        // untouched.
        switch (v.getId()) {
            //联系骑手
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. For getTell() returning 12345, the data URI is tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent);
                break;
            case R.id.icon_image:
                // The three extras tell QishouInfoActivity which driver to show, which order the
                // request came from, and the fixed type "order".
                Intent intent1 = new Intent(this, QishouInfoActivity.class);
                intent1.putExtra("id", mOrderDetail.getDriverid());
                intent1.putExtra("orderId", mOrderDetail.getId());
                intent1.putExtra("type", "order");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq mReq = new OrderDetailReq();
        mReq.setOrderId(orderId);
        // The request travels as a JSON string built by Gson from OrderDetailReq, not as an
        // object.
        String inputJson = new Gson().toJson(mReq);
        mPresenterOrder.getOrderDetail(inputJson, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                // The wait dialog is hidden before the result check, so a result other than "0"
                // still dismisses it but leaves every field blank.
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    mOrderDetail = bean.getOrder();
                    // The number label is the localized prefix string followed directly by the
                    // order id, with no separator added here.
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
                    // The kg suffix is appended directly, so a weight of "2.5" displays as 2.5kg.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    // The fee is prefixed with AppConfig.RMB; the amount itself is shown as
                    // received, with no number formatting.
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // Invoice "0" shows the shi string; every other value, including an empty one,
                    // shows fou.
                    if (mOrderDetail.getInvoice().equals("0"))
                        mFapiaoTv.setText(getstring(R.string.shi));
                    else
                        mFapiaoTv.setText(getstring(R.string.fou));
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    // A null or empty remark shows the wu string instead of leaving the field
                    // blank.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty())
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    else mBeizhuTv.setText(getstring(R.string.wu));
                    //骑手头像
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        // Glide is given the application context, so the load follows the app's
                        // lifecycle rather than this activity's. If loading fails, the error
                        // drawable is shown; when the icon string is empty, no load starts and the
                        // image keeps whatever the layout set.
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    // An empty driver name falls back to the qishou string resource.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // This row and the uptime row below are set to GONE, taking no space, when
                    // their value is null or empty, and made visible with the value otherwise.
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
                }
            }
        });
    }


}
