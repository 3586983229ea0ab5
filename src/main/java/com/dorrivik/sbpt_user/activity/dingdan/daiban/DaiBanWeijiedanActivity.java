/*
 * Shows the details of an order that has not yet been accepted, and lets the user start a
 * cancellation from the title bar. initView sets up the right-hand title button, reads the order
 * id from the Intent, and calls getData, which posts the id as JSON through PresenterOrder and
 * fills the bound views on success. Pressing the button opens a fee notice dialog whose confirm
 * action starts QuxiaoDingdanActivity with the same order id. setData subscribes to the "quxiao"
 * event on mRxManager, and this screen closes itself when that event carries a non-empty string.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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

/*
 * 类描述             待办未接单
 * */
public class DaiBanWeijiedanActivity extends BaseActivity {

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
    private PresenterOrder mPresenterOrder;
    /**
     * Read from the "id" extra and used both for the detail request and for the cancel screen.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_weijiedan);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        // The title-bar button is found through mFindViewUtils, not ButterKnife, and wired here;
        // that is why setListener adds nothing of its own.
        TextView tv_right_finish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tv_right_finish.setOnClickListener(this);
        tv_right_finish.setVisibility(View.VISIBLE);
        tv_right_finish.setText(getstring(R.string.quxiaodingdan));
        orderId = getIntent().getStringExtra("id");
        getData();
    }


    @Override
    protected void setData() {
        super.setData();
        mRxManager.on("quxiao", new Action1<String>() {
            @Override
            public void call(String ss) {
                // An empty payload is ignored, and any non-empty string closes this screen.
                if (!ss.isEmpty()) {//接收取消订单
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_finish:
                // The message joins fixed text with the stored cancel fee, so a fee of "5" ends
                // the text with "5跑腿费用。".
                CustomDialog customDialog = new CustomDialog(this, "提示", "用户"
                        + "2" + "分钟内取消不收费，2分钟后将收取" +
                        PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定", new CustomDialog.onRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        // Only the right button opens the cancel screen; the left button adds no
                        // action here.
                        Intent intent = new Intent(getApplication(), QuxiaoDingdanActivity.class);
                        intent.putExtra("id", orderId);
                        startActivity(intent);
                    }
                });
                customDialog.show();
                break;
        }
    }

    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean) {
                // The dialog closes before the result check, so a non-"0" result leaves the views
                // unchanged without a spinner.
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    // The detail is kept in a local variable, because no click handler here reads
                    // it after the load.
                    OrderDetailBean1.OrderDetail orderDetail = bean.getOrder();

                    mBianhaoTv.setText(getstring(R.string.bianhao)+ orderDetail.getId());
                    mAddressQuTv.setText(orderDetail.getBuyaddrss());
                    mNamequTv.setText(orderDetail.getConsignee());
                    mPhonequTv.setText(orderDetail.getConsigneephone());
                    mGoodstypeTv.setText(orderDetail.getGoodstype());
                    mQuhuotimeTv.setText(orderDetail.getPurchasetime());
                    mSongdatimeTv.setText(orderDetail.getDeliverytime());
                    // Same formatting as the refunded screen: a fee of 12 shows as "$12".
                    mPaotuifeiTv.setText("$" + orderDetail.getErrandfee());
                    // Any invoice value other than "0" shows the fou string.
                    if (orderDetail.getInvoice().equals("0")) {//0是开，1是不开
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(orderDetail.getOrdertime());
                    // A null or empty remark shows the wu string, so the row is never left blank.
                    if (orderDetail.getRemark() == null || orderDetail.getRemark().isEmpty()) {//订单备注（选填）
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(orderDetail.getRemark());
                    }
                }

            }
        });
    }
}
