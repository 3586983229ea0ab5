/*
 * Shows one refused errand-purchase order. It reads an order id from the launching intent, asks
 * PresenterOrder for the order's details and fills the bound views from the reply. A reply is
 * shown only when its result is "0", and that reply is also kept in mOrderDetailBean, which the
 * click handler needs before it will dial the rider or open the rider's profile. Optional
 * timestamps and amounts hide their rows when blank. After the plain values are written, the goods
 * total and errand fee are recomputed from goodsvalue, goodsnum and errandfee.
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

public class DaimaiJujueActivity extends BaseActivity {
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
    @BindView(R.id.goodstype_tv)
    TextView mGoodstypeTv;
    @BindView(R.id.goodsnum_tv)
    TextView mGoodsnumTv;
    @BindView(R.id.goodszhongliang_tv)
    TextView mGoodszhongliangTv;
    @BindView(R.id.biezhu_tv)
    TextView mBiezhuTv;
    @BindView(R.id.maitime_tv)
    TextView mMaitimeTv;
    @BindView(R.id.songtime_tv)
    TextView mSongtimeTv;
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
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.address_song_tv)
    TextView mAddressSongTv;
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;
    @BindView(R.id.tuikuantime_tv)
    TextView mTuikuantimeTv;
    @BindView(R.id.jujueyuanyin_tv)
    TextView mJujueyuanyinTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.huokuantime_tv)
    TextView mHuokuantimeTv;
    @BindView(R.id.zhifu_ll)
    LinearLayout mZhifuLl;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;
    @BindView(R.id.zhifuhuokuan_tv)
    TextView mZhifuhuokuanTv;
    @BindView(R.id.zhifuhuokuan_ll)
    LinearLayout mZhifuhuokuanLl;
    /**
     * Holds the order id from the "id" intent extra and is sent as-is in the detail request. It is
     * null if the extra is missing.
     */
    private String orderId;
    private PresenterOrder mPresenterOrder;
    /**
     * Set only from a successful detail reply, so it stays null while the request is pending or
     * when result is not "0".
     */
    OrderDetailBean1.OrderDetail mOrderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daimai_jujue);
        // Binding runs right after setContentView so the @BindView fields are filled from this
        // layout. It needs R.layout.activity_daimai_jujue to contain every bound id.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daimai));
        orderId = getIntent().getStringExtra("id");
        // The request starts as soon as the view is set up. Each call to getData creates a new
        // PresenterOrder and sends a new request.
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both views share this activity as their listener, and onClick tells them apart by view
        // id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mOrderDetailBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.lainxiqishou_tv:
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                // mOrderDetailBean is set only after a detail response with result "0"; until then
                // both clicks return before reaching this switch.
                Uri data = Uri.parse("tel:" + mOrderDetailBean.getTell());
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.icon_image:
                Intent intent = new Intent(getApplication(), QishouInfoActivity.class);
                // The rider profile gets the driver id as "id", the order id as "orderId" and the
                // fixed marker "order" as "type".
                intent.putExtra("id", mOrderDetailBean.getDriverid());
                intent.putExtra("orderId", mOrderDetailBean.getId());
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        // The dialog shown here is hidden at the start of the success callback.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Any other result leaves the default view texts and mOrderDetailBean unchanged,
                // so both clicks stay disabled.
                if (bean.getResult().equals("0")) {
                    mOrderDetailBean = bean.getOrder();
                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetailBean.getId());
                    mAddressQuTv.setText(mOrderDetailBean.getBuyaddrss());
                    mAddressSongTv.setText(mOrderDetailBean.getDeliveraddress());
                    mShounameTv.setText(mOrderDetailBean.getConsignee());
                    mShouphoneTv.setText(mOrderDetailBean.getConsigneephone());
                    mMaitimeTv.setText(mOrderDetailBean.getPurchasetime());
                    mSongtimeTv.setText(mOrderDetailBean.getDeliverytime());
                    mGoodstypeTv.setText(mOrderDetailBean.getGoodstype());
                    mGoodsnumTv.setText(mOrderDetailBean.getGoodsnum());
                    // The weight is shown with a "kg" suffix, so 3 is shown as "3kg".
                    mGoodszhongliangTv.setText(mOrderDetailBean.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetailBean.getErrandfee());
                    // An invoice value of "0" selects the shi string, and every other value
                    // selects fou.
                    if (mOrderDetailBean.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetailBean.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetailBean.getReceivetime());
                    mWanchengtimeTv.setText(mOrderDetailBean.getRefusetime());
                    mQuxiaoyuanyinTv.setText(mOrderDetailBean.getRefundreason());
                    mTuikuantimeTv.setText(mOrderDetailBean.getSubmitrefundtime());
                    mJujueyuanyinTv.setText(mOrderDetailBean.getRefusereason());
                    // A null or empty remark shows the wu string instead.
                    if (mOrderDetailBean.getRemark() != null && !mOrderDetailBean.getRemark().isEmpty()) {
                        mBiezhuTv.setText(mOrderDetailBean.getRemark());
                    } else {
                        mBiezhuTv.setText(getstring(R.string.wu));
                    }
                    // An empty icon URL skips loading and leaves the view's current image in
                    // place. A failed load shows the zhuanzhang_touxiang drawable.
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
                    // Each of the next four blocks shows its row only when the value is non-null
                    // and non-empty. Otherwise it hides the row with GONE, so the row takes no
                    // space.
                    if (mOrderDetailBean.getGoodspaytime() != null && !mOrderDetailBean.getGoodspaytime().isEmpty()) {
                        mZhifuLl.setVisibility(View.VISIBLE);
                        mHuokuantimeTv.setText(mOrderDetailBean.getGoodspaytime());
                    } else {
                        mZhifuLl.setVisibility(View.GONE);
                    }
                    if (mOrderDetailBean.getDriverconfirmtime() != null && !mOrderDetailBean.getDriverconfirmtime().isEmpty()) {
                        mQishouquerentimeLl.setVisibility(View.VISIBLE);
                        mDriverconfirmtimeTv.setText(mOrderDetailBean.getDriverconfirmtime());
                    } else {
                        mQishouquerentimeLl.setVisibility(View.GONE);
                    }
                    if (mOrderDetailBean.getUptime() != null && !mOrderDetailBean.getUptime().isEmpty()) {
                        mUptimeLl.setVisibility(View.VISIBLE);
                        mUptimeTv.setText(mOrderDetailBean.getUptime());
                    } else {
                        mUptimeLl.setVisibility(View.GONE);
                    }
                    if (mOrderDetailBean.getGoodspay() != null && !mOrderDetailBean.getGoodspay().isEmpty()) {
                        mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                        mZhifuhuokuanTv.setText(AppConfig.RMB + mOrderDetailBean.getGoodspay());
                    } else {
                        mZhifuhuokuanLl.setVisibility(View.GONE);
                    }
                    // Whatever the goodspay check decided, the goods-payment row is then shown.
                    // Its text is replaced with the DecimalUtil.multiply result of goodsvalue and
                    // goodsnum.
                    mZhifuhuokuanLl.setVisibility(View.VISIBLE);
                    mZhifuhuokuanTv.setText(AppConfig.RMB + DecimalUtil.multiply(mOrderDetailBean.getGoodsvalue(), mOrderDetailBean.getGoodsnum()));
                    // The errand-fee text written earlier is replaced by DecimalUtil.subtract of
                    // errandfee and that goods product. errandfee + "" turns the fee into a String
                    // for the call. For errandfee 30, goodsvalue 10 and goodsnum 2, subtract
                    // receives "30" and the multiply result for 10 and 2.
                    mPaotuifeiTv.setText(AppConfig.RMB + DecimalUtil.subtract(mOrderDetailBean.getErrandfee()+"", DecimalUtil.multiply(mOrderDetailBean.getGoodsvalue(), mOrderDetailBean.getGoodsnum())));
                }
            }
        });
    }
}
