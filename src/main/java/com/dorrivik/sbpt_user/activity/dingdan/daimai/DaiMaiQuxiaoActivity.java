/*
 * Shows the details of one order, fetched from the server by the id in the launching intent.
 * onCreate sets the layout and binds the view fields. initView reads the id and calls getData,
 * which sends the order id as JSON through PresenterOrder. The success callback writes into the
 * bound fields, so binding has to happen before a reply arrives. The callback fills the screen
 * only when the result is "0".
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.DecimalUtil;

public class DaiMaiQuxiaoActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields by id; until then they are null.
     */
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
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.address_song_tv)
    TextView mAddressSongTv;
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;
    @BindView(R.id.maitime_tv)
    TextView mMaitimeTv;
    @BindView(R.id.songtime_tv)
    TextView mSongtimeTv;
    @BindView(R.id.biezhu_tv)
    TextView mBiezhuTv;
    @BindView(R.id.paotuifei_tv)
    TextView mPaotuifeiTv;
    @BindView(R.id.fapiao_tv)
    TextView mFapiaoTv;
    @BindView(R.id.xiadantima_tv)
    TextView mXiadantimaTv;
    @BindView(R.id.quxiaotime_tv)
    TextView mQuxiaotimeTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.huokuantime_tv)
    TextView mHuokuantimeTv;
    @BindView(R.id.zhifu_ll)
    LinearLayout mZhifuLl;

    /**
     * A new presenter is made on every getData call and kept only in this field.
     */
    private PresenterOrder mPresenterOrder;
    /**
     * Taken from the "id" intent extra. It is null if the caller omitted it, and default Gson
     * leaves a null id out of the JSON.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_mai_quxiao);
        // Must follow setContentView, since binding looks up the ids in the content just set; a
        // missing id makes bind throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daimai));
        // Read before getData, which copies it into the request.
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        // Uses default Gson settings; getOrderDetail takes the JSON text, not the request object.
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                // Any result other than "0" leaves the views as the layout set them.
                switch (bean.getResult()) {
                    case "0":
                        OrderDetailBean1.OrderDetail order = bean.getOrder();
                        mBianhaoTv.setText(getstring(R.string.bianhao) + order.getId());
                        mAddressQuTv.setText(order.getBuyaddrss());
                        mAddressSongTv.setText(order.getDeliveraddress());
                        mShounameTv.setText(order.getConsignee());
                        mShouphoneTv.setText(order.getConsigneephone());
                        mMaitimeTv.setText(order.getPurchasetime());
                        mSongtimeTv.setText(order.getDeliverytime());
                        mGoodstypeTv.setText(order.getGoodstype());
                        mGoodsnumTv.setText(order.getGoodsnum());
                        // The raw weight gets "kg" appended, so a weight of 2.5 shows as 2.5kg.
                        mGoodszhongliangTv.setText(order.getGoodsweight() + "kg");
                        mPaotuifeiTv.setText(AppConfig.RMB + order.getErrandfee());
                        if (order.getInvoice().equals("0")) {
                            mFapiaoTv.setText(getstring(R.string.shi));
                        } else {
                            mFapiaoTv.setText(getstring(R.string.fou));
                        }
                        mXiadantimaTv.setText(order.getOrdertime());
                        mQuxiaotimeTv.setText(order.getCanceltime());
                        mQuxiaoyuanyinTv.setText(order.getCanclereason());
                        // A null remark and an empty remark both show R.string.wu.
                        if (order.getRemark() == null || order.getRemark().isEmpty()) {
                            mBiezhuTv.setText(getstring(R.string.wu));
                        } else {
                            mBiezhuTv.setText(order.getRemark());
                        }
                        // With no goods payment time the row is GONE and takes no space in the
                        // layout; otherwise it is shown and filled.
                        if (order.getGoodspaytime() == null || order.getGoodspaytime().isEmpty()) {
                            mZhifuLl.setVisibility(View.GONE);
                        } else {
                            mZhifuLl.setVisibility(View.VISIBLE);
                            mHuokuantimeTv.setText(order.getGoodspaytime());
                        }

                        // Replaces the text set a few lines above, so this is what the screen
                        // finally shows. The fee is joined with "" to make a string, then passed
                        // to DecimalUtil.subtract together with the DecimalUtil.multiply result
                        // for goods value and goods count. The outcome is prefixed with
                        // AppConfig.RMB.
                        mPaotuifeiTv.setText(AppConfig.RMB + DecimalUtil.subtract(order.getErrandfee() + "", DecimalUtil.multiply(order.getGoodsvalue(), order.getGoodsnum())));
                        break;
                }
            }
        });
    }
}
