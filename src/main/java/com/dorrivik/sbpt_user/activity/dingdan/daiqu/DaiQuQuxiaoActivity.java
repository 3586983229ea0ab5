/*
 * Shows the details of one order whose id arrives as the intent extra "id". It binds the views,
 * requests the order detail through PresenterOrder, and fills the text views from the reply. The
 * request is an OrderDetailReq sent as a Gson JSON string, and the reply arrives at an
 * IViewSuccess callback. A wait dialog is shown before the request and hidden when the success
 * callback runs. Views are filled only when the reply's result is "0"; otherwise they keep what
 * the layout gave them.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiqu;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

/**
 * 代取-取消
 */
public class DaiQuQuxiaoActivity extends BaseActivity {

    /**
     * Fields filled by ButterKnife.bind in onCreate from the id in each annotation; they are null
     * until that call.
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
    @BindView(R.id.quxiaotime_tv)
    TextView mQuxiaotimeTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;

    private PresenterOrder mPresenterOrder;//订单
    private String orderId;//订单Id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_quxiao);
        // Must follow setContentView, because the views are looked up in the layout that call just
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The base class's setup runs first, then the title bar is set and the order is loaded.
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));
        // Null if the starting intent carries no "id" extra; getData sends whatever value is here.
        orderId = getIntent().getStringExtra("id");
        getData();
    }


    private void getData() {
        showWaitDialog();
        // A new presenter is created on each call and replaces the one held in the field.
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        // The request body is the JSON form of an OrderDetailReq with only the order id set.
        String orderReq = new Gson().toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(orderReq, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                // Hidden before the result check, so the dialog closes even when the result is not
                // "0".
                hideWaitDialog();
                // Any result other than "0" leaves every view unchanged.
                if (bean.getResult().equals("0")) {
                    OrderDetailBean1.OrderDetail order = bean.getOrder();
                    // The label string is followed directly by the id, so an id of 123 shows as
                    // the label text immediately followed by "123".
                    mBianhaoTv.setText(getstring(R.string.bianhao) + order.getId());

                    mAddressQuTv.setText(order.getBuyaddrss());
                    mAddressShouTv.setText(order.getDeliveraddress());

                    mNamequTv.setText(order.getPickername());
                    mPhonequTv.setText(order.getPickerphone());


                    mShounameTv.setText(order.getConsignee());
                    mShouphoneTv.setText(order.getConsigneephone());

                    mQuhuotimeTv.setText(order.getPurchasetime());
                    mSongdatimeTv.setText(order.getDeliverytime());
                    mGoodstypeTv.setText(order.getGoodstype());
                    mGoodsnumTv.setText(order.getGoodsnum());
                    mGoodsmoneyTv.setText(order.getGoodsvalue());
                    // The weight gets a "kg" suffix, so a weight of "2.5" shows as "2.5kg".
                    mGoodszhongliangTv.setText(order.getGoodsweight() + "kg");
                    // The errand fee is shown with AppConfig.RMB placed directly before it.
                    mPaotuifeiTv.setText(AppConfig.RMB + order.getErrandfee());
                    // An invoice value of "0" shows R.string.shi. Any other value, including an
                    // empty string, shows R.string.fou.
                    if (order.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }

                    mXiadantimeTv.setText(order.getOrdertime());
                    mQuxiaotimeTv.setText(order.getCanceltime());
                    mQuxiaoyuanyinTv.setText(order.getCanclereason());
                    // A null or empty remark shows R.string.wu instead of leaving the field blank.
                    if (order.getRemark() == null || order.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(order.getRemark());
                    }
                }
            }
        });
    }

}
