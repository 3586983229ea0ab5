/*
 * Shows one order's details, looked up by the order id passed in the intent extra "id". initView
 * sets the title and then calls getData. getData serializes an OrderDetailReq with Gson and sends
 * it through PresenterOrder.getOrderDetail. The success callback hides the wait dialog, and only
 * when the result is "0" copies the order's fields into the @BindView TextViews. The callback
 * writes straight into those fields, so the views must still be bound when the response arrives.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;

public class DaiSongQuxiaoActivity extends BaseActivity {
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

    @BindView(R.id.quxiaotime_tv)
    TextView mQuxiaotimeTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;

    private PresenterOrder mPresenterOrder;
    private String orderId;
    /**
     * Stays null until a response with result "0" arrives; after that it holds the order whose
     * fields are shown.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id named by the @BindView fields, or binding them fails.
        setContentView(R.layout.activity_dai_song_quxiao);

    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daisong));

        // When the extra is absent this is null, and it is still sent in the request unchanged.
        orderId = getIntent().getStringExtra("id");
        getData();

    }

    /**
     * 获取订单详情
     */
    private void getData() {
        showWaitDialog();
        // Creates a new presenter on every call instead of reusing one.
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                // The dialog is hidden before the result is checked, so it closes whatever the
                // result is.
                hideWaitDialog();
                // Any result other than "0" leaves every view as the layout defined it, and shows
                // no message.
                if (bean.getResult().equals("0")) {

                    mOrderDetail = bean.getOrder();
                    // The text is the localized label followed by the id; for example, id 123
                    // shows the label then "123".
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
                    // The weight is shown as returned with "kg" appended, so "2.5" becomes
                    // "2.5kg".
                    mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
                    // The errand fee is prefixed with AppConfig.RMB.
                    mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
                    // 发票（invoice：0-需要1-不需要）

                    if (mOrderDetail.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }


                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());//下单时间
                    mQuxiaotimeTv.setText(mOrderDetail.getCanceltime());//取消时间
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getCanclereason());


                    // A null or empty remark shows the R.string.wu placeholder, so the field is
                    // never left blank.
                    if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }

                }
            }
        });
    }
}
