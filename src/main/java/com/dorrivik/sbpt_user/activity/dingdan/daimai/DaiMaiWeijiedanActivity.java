/*
 * Shows the details of one order fetched by id and lets the user start cancelling it. initView
 * reads the order id from the launching Intent, adds a right-hand title button and requests the
 * details through PresenterOrder. The success callback fills the ButterKnife-bound TextViews only
 * when the result code is "0". Pressing the title button shows a confirmation dialog whose right
 * button opens QuxiaoDingdanActivity with the same id. setData subscribes to the "quxiao" event,
 * so the screen finishes once a non-empty string arrives there.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.QuxiaoDingdanActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.CustomDialog;

import rx.functions.Action1;

public class DaiMaiWeijiedanActivity extends BaseActivity {

    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.address_qu_tv)
    TextView mAddressQuTv;
    @BindView(R.id.address_song_tv)
    TextView mAddressSongTv;
    @BindView(R.id.shouname_tv)
    TextView mShounameTv;
    @BindView(R.id.shouphone_tv)
    TextView mShouphoneTv;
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
    @BindView(R.id.xiadantima_tv)
    TextView mXiadantimaTv;
    /**
     * Order id taken from the "id" Intent extra; it is sent in the detail request and passed on to
     * the cancel screen, so both work on the same order.
     */
    private String orderId;
    private PresenterOrder mPresenterOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_detail);
        // Binding comes right after setContentView because the lookups need the inflated layout;
        // an id missing from activity_dingdan_detail fails here.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.daimai));

        // The title button is looked up separately instead of through @BindView, and its clicks
        // reach this activity's onClick through setOnClickListener(this).
        TextView tvRightFinish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tvRightFinish.setOnClickListener(this);
        tvRightFinish.setVisibility(View.VISIBLE);
        tvRightFinish.setText(getstring(R.string.quxiaodingdan));

        // orderId must be set before getData(), which copies it into the request; if the extra is
        // absent it stays null, and Gson by default leaves a null field out of the JSON.
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setData() {
        super.setData();


        // Only a non-empty payload on "quxiao" closes the screen; an empty string leaves it open.
        mRxManager.on("quxiao", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()){
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_finish: //取消订单
                // The message embeds the current value of PreferenceManager.getCancelFee(). The
                // right-button listener opens QuxiaoDingdanActivity with orderId but does not
                // finish this activity; closing is left to the "quxiao" subscription in setData.
                CustomDialog customDialog = new CustomDialog(this, "提示", "用户2分钟内取消不收费，2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。"
                        , "取消", "确定",
                        new CustomDialog.onRightClickListener() {
                            @Override
                            public void onRightClickListener() {
                                Intent intent = new Intent(getApplication(), QuxiaoDingdanActivity.class);
                                intent.putExtra("id", orderId);
                                startActivity(intent);
                            }
                        });
                customDialog.show();
                break;
        }
    }

    /**
     * 获取订单详情信息
     */
    private void getData() {
        // The wait dialog shown here is hidden in success() before the result check, so it closes
        // even when the result is not "0"; a new PresenterOrder is created on each call.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);

        // The request travels as the JSON string of OrderDetailReq, built with a default Gson
        // instance.
        String json = new Gson().toJson(orderDetailReq);

        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Any result other than "0" leaves every field with whatever text it already had.
                if (bean.getResult().equals("0")) {
                    mBianhaoTv.setText(getstring(R.string.bianhao) + bean.getOrder().getId());
                    mAddressQuTv.setText(bean.getOrder().getBuyaddrss());
                    mAddressSongTv.setText(bean.getOrder().getDeliveraddress());
                    mShounameTv.setText(bean.getOrder().getConsignee());
                    mShouphoneTv.setText(bean.getOrder().getConsigneephone());
                    mMaitimeTv.setText(bean.getOrder().getPurchasetime());
                    mSongtimeTv.setText(bean.getOrder().getDeliverytime());
                    mGoodstypeTv.setText(bean.getOrder().getGoodstype());
                    mGoodsnumTv.setText(bean.getOrder().getGoodsnum());
                    mGoodszhongliangTv.setText(bean.getOrder().getGoodsweight() + "kg");

                    // Both money fields are prefixed with AppConfig.RMB. This one passes
                    // errandfee, turned into a String by the "" + concatenation, to
                    // DecimalUtil.subtract together with the value DecimalUtil.multiply gives for
                    // goodsvalue and goodsnum. The next line shows that same multiply result on
                    // its own.
                    mPaotuifeiTv.setText(AppConfig.RMB + DecimalUtil.subtract("" + bean.getOrder().getErrandfee(), DecimalUtil.multiply(bean.getOrder().getGoodsvalue(), bean.getOrder().getGoodsnum())));
                    mFapiaoTv.setText(AppConfig.RMB + DecimalUtil.multiply(bean.getOrder().getGoodsvalue(), bean.getOrder().getGoodsnum()));

                    mXiadantimaTv.setText(bean.getOrder().getOrdertime());
                    // A null or empty remark shows the R.string.wu text instead, so on a "0"
                    // result the remark field is always given text.
                    if (bean.getOrder().getRemark() != null && !bean.getOrder().getRemark().isEmpty()) {
                        mBiezhuTv.setText(bean.getOrder().getRemark());
                    } else {
                        mBiezhuTv.setText(getstring(R.string.wu));
                    }
                }
            }
        });
    }

}
