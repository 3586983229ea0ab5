/*
 * Shows one order's details, fetched by the id passed in the launching intent's "id" extra, and
 * lets the user start cancelling that order. initView reads the id and calls getData, which sends
 * an OrderDetailReq as JSON through PresenterOrder and fills the bound TextViews when the reply's
 * result is "0". The title bar's right button opens a fee warning dialog whose confirm button
 * launches QuxiaoDingdanActivity with the same id. A non-empty "quxiao" event on mRxManager then
 * closes this screen.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.QuxiaoDingdanActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.CustomDialog;

import rx.functions.Action1;

public class DaiSongWeijiedanActivity extends BaseActivity {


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
    /**
     * Order id taken from the intent's "id" extra; it is used for the detail request and forwarded
     * unchanged to the cancel screen.
     */
    private String orderId;
    private PresenterOrder mPresenterOrder;
    /**
     * Last order loaded successfully; stays null until a reply with result "0" arrives, and is
     * only read inside that success callback.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;



    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_song_weijiedan);

    }

    @ Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));
        TextView tv_right_finish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        // Registering this activity as the listener routes the click to onClick below, where the
        // tv_right_finish case handles it.
        tv_right_finish.setOnClickListener(this);
        tv_right_finish.setVisibility(View.VISIBLE);
        tv_right_finish.setText(getstring(R.string.quxiaodingdan));
        // The id must be read before getData runs, because the request is built from orderId.
        orderId = getIntent().getStringExtra("id");
        getData();

    }

    @ Override
    protected void setData() {
        super.setData();
        // 订单被取消后关闭本页
        mRxManager.on("quxiao", new Action1<String>() {
            @ Override
            public void call(String s) {
                // Only a non-empty payload closes the screen; an empty string is ignored.
                if (!s.isEmpty()) {
                    finish();
                }

            }
        });

    }

    @ Override
    protected void setListener() {
        super.setListener();
    }

    @ Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_finish:

                // The message embeds the cancel fee read from PreferenceManager at click time.
                // Confirming only opens the cancel screen, and this activity stays open until the
                // "quxiao" event arrives. The left button gets no listener here.
                CustomDialog dialog = new CustomDialog(DaiSongWeijiedanActivity.this, "提示", "用户2分钟内取消不收费，2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定", new CustomDialog.onRightClickListener() {
                    @ Override
                    public void onRightClickListener() {
                        //取消订单
                        Intent quxiao = new Intent(getApplication(), QuxiaoDingdanActivity.class);
                        quxiao.putExtra("id", orderId);
                        startActivity(quxiao);

                    }
                });
                dialog.show();
                break;
        }
    }

    private void getData() {
        // The wait dialog is shown before the request and hidden as the first step of the success
        // callback.
        showWaitDialog();
        // A new PresenterOrder is created on each call and stored in mPresenterOrder.
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @ SuppressLint("SetTextI18n")
            @ Override
            public void success(OrderDetailBean1 bean) {
                hideWaitDialog();
                // Only result "0" fills the views. Any other result leaves them as laid out, with
                // the wait dialog already hidden.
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
                    // The weight gets a "kg" suffix, so a weight of 3 reads "3kg". The errand fee
                    // on the next line is prefixed with AppConfig.RMB.
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // An invoice value of "0" shows R.string.shi, and every other value shows
                    // R.string.fou.
                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());

                    // A null or empty remark shows R.string.wu instead of a blank field.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }
                }
            }
        });
    }
}
