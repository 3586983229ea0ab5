/*
 * Shows one refunded errand order. On start it reads the order id passed in the intent, sends it
 * as a Gson-built JSON request through PresenterOrder, and on a successful reply fills the bound
 * views from the returned OrderDetail. The loaded detail is kept in mOrderDetail, which the click
 * handler reads to dial the rider's phone or open the rider's profile; until a good reply arrives
 * those taps do nothing. Optional rows such as rider confirmation time and upload time are hidden
 * when their value is null or empty.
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

/**
 * 代办--已退款
 */
public class DaiBanYituikuanActivity extends BaseActivity {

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
     * Order id taken from the intent extra "id"; it is null if the caller passed none, and it is
     * sent to the server as is.
     */
    private String orderId;
    private PresenterOrder mPresenterOrder;
    /**
     * Stays null until a reply whose result is "0" arrives; onClick uses this as its readiness
     * check.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_yituikuan);
        // Binding must follow setContentView, because the binding looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores taps made before the detail has loaded or after a failed load, which would
        // otherwise dereference null below.
        if (mOrderDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.lainxiqishou_tv:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed; for example, tell "12345" becomes the
                // URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent);
                break;
            case R.id.icon_image:
                // Reuses the intent variable declared in the first case, and passes the rider id,
                // this order's id and the fixed type "order".
                intent = new Intent(this, QishouInfoActivity.class);
                intent.putExtra("id", mOrderDetail.getDriverid());
                intent.putExtra("orderId", mOrderDetail.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        showWaitDialog();
        // A new presenter is created on every call to getData.
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Views are filled only when result equals "0"; any other result just closes the
                // wait dialog, leaves the screen as laid out and keeps mOrderDetail null.
                if (bean.getResult().equals("0")) {
                    // The order number is shown after the bianhao label and the fee after a "$"
                    // sign, so errandfee "8.5" reads $8.5; the completion-time view is given the
                    // refund time.
                    mOrderDetail = bean.getOrder();
                    //编号
                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());
                    //取货地址
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    //收件人姓名
                    mNamequTv.setText(mOrderDetail.getConsignee());
                    //电话
                    mPhonequTv.setText(mOrderDetail.getConsigneephone());
                    //物品类型
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    //取货时间
                    mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
                    // 送达时间
                    mSongdatimeTv.setText(mOrderDetail.getDeliverytime());
                    //跑腿费
                    mPaotuifeiTv.setText("$" + mOrderDetail.getErrandfee());
                    //发票
                    if (mOrderDetail.getInvoice().equals("0")) {
                        // An invoice value of "0" shows the shi string, and any other value shows
                        // the fou string.
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    //下单时间
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    //接手时间
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());
                    //完成时间
                    mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
                    //退款原因
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    //提交退款申请时间
                    mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());
                    //备注
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        // A null or empty remark shows the wu placeholder instead of blank text.
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }
                    //头像
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        // Loads the rider icon with Glide and shows the default avatar if the load
                        // fails; an empty icon string leaves the image as laid out. Glide is given
                        // the application context, so the request is not tied to this activity's
                        // lifecycle.
                        Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
                    }
                    //骑手名称
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        // An empty rider name falls back to the generic qishou label.
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    //骑手确认时间
                    if (mOrderDetail.getDriverconfirmtime() == null || mOrderDetail.getDriverconfirmtime().isEmpty()) {
                        // The whole confirmation-time row is hidden, not just its text, when no
                        // time is given; the upload-time row below follows the same rule.
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    } else {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
                    }

                    //上传时间
                    if (mOrderDetail.getUptime() == null || mOrderDetail.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.GONE);
                    } else {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetail.getUptime());
                    }
                }
            }
        });
    }
}
