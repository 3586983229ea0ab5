/*
 * Shows the details of one order whose id arrives in the launching Intent under "id", fetching
 * them through PresenterOrder and writing each returned field into its bound view. Views are bound
 * in onCreate, initView reads the id and starts the request, and the success callback stores the
 * returned OrderDetail in mOrderDetail. The click handler depends on that stored detail. Until a
 * response with result "0" arrives, taps on the phone text and the icon do nothing.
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

public class DaiSongTuikuanActivity extends BaseActivity {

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
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    /**
     * Created anew on each getData call and used only to send the detail request.
     */
    private PresenterOrder mPresenterOrder;
    /**
     * Order id taken from the "id" extra. It is null if the extra is absent, and it is placed in
     * the request unchanged.
     */
    private String orderId;
    /**
     * Set only by a successful response with result "0" and null until then. onClick checks it
     * before reading any field.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_song_tuikuan);
        // Binding must follow setContentView, because the binding looks up every view by id in the
        // window's decor view and requires each one to be present.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));
        orderId = getIntent().getStringExtra("id");
        // The request starts right away. The views stay as laid out, behind the wait dialog, until
        // the callback fills them.
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both click cases read fields of the loaded order, so taps made before a successful load
        // return here.
        if (mOrderDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed. For example, a getTell value of 123
                // becomes the URI tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent);
                break;
            case R.id.icon_image:
                // Passes the driver id, the order id and the fixed type "order" to
                // QishouInfoActivity.
                Intent intent1 = new Intent(this, QishouInfoActivity.class);
                intent1.putExtra("id", mOrderDetail.getDriverid());
                intent1.putExtra("orderId", mOrderDetail.getId());
                intent1.putExtra("type", "order");
                startActivity(intent1);
                break;
        }
    }

    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        // The request body is the Gson JSON form of OrderDetailReq, carrying the order id set
        // above.
        String json = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Only result "0" fills the screen. Any other result leaves the views as laid out
                // and mOrderDetail null, so clicks stay ignored.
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
                    // The weight gets a "kg" suffix, so "2.5" shows as "2.5kg". The fee on the
                    // next line is prefixed with AppConfig.RMB.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" selects R.string.shi, and any other value selects
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0"))
                        mFapiaoTv.setText(getstring(R.string.shi));
                    else
                        mFapiaoTv.setText(getstring(R.string.fou));
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    // This row shows the refund time, and the next row shows the refund reason.
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    // A remark that is null or empty falls back to R.string.wu.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }
                    // With an empty icon URL no load starts and the view keeps its layout image. A
                    // failed load shows zhuanzhang_touxiang instead. Glide is given the
                    // application context rather than the activity.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }
                    // An empty driver name falls back to R.string.qishou.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // The confirm-time row and the uptime row below are set to GONE when their
                    // value is null or empty, so they take no space. Otherwise each row is made
                    // visible and shows its value.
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
