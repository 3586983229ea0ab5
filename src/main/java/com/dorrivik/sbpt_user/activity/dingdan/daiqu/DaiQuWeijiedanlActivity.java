/*
 * Shows the details of one order and lets the user start cancelling it. initView sets the title
 * bar, shows the right-hand title button, reads the order id from the launching Intent and calls
 * getData. getData sends that id as JSON through PresenterOrder and fills the bound TextViews when
 * the response result is "0". Pressing the right-hand button opens a confirmation dialog whose
 * right button starts QuxiaoDingdanActivity with the same id. setData listens for "quxiao" events
 * on mRxManager and closes this screen when a non-empty string arrives.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiqu;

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
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.CustomDialog;

import rx.functions.Action1;

public class DaiQuWeijiedanlActivity extends BaseActivity {
    /**
     * Taken from the Intent's "id" extra in initView; it is used both in the detail request and as
     * the extra handed to QuxiaoDingdanActivity.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_qu_detail);
        // Assigns every @BindView field below; the getData callback writes to these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiqu));
        // This title button is looked up through mFindViewUtils rather than bound, and its clicks
        // go to this activity's onClick.
        TextView tv_right_finish = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tv_right_finish.setOnClickListener(this);

        tv_right_finish.setVisibility(View.VISIBLE);
        tv_right_finish.setText(getstring(R.string.quxiaodingdan));

        // Without an "id" extra this is null; Gson omits null fields by default, so the request
        // would then carry no order id.
        orderId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void setData() {
        super.setData();

        // Any non-empty string posted under "quxiao" finishes this screen; an empty string is
        // ignored.
        mRxManager.on("quxiao", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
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
        // Only the right title button is handled here; other clicks get only what super.onClick
        // does.
        switch (view.getId()) {

            case R.id.tv_right_finish:
                // The cancel fee is read from PreferenceManager each time the button is pressed,
                // so the message shows the current stored value. Only a right-button listener is
                // supplied, and that button alone leads to the cancel screen.
                CustomDialog customDialog = new CustomDialog(DaiQuWeijiedanlActivity.this, "提示", "用户2分钟内取消不收费，" +
                        "2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定",
                        new CustomDialog.onRightClickListener() {
                            @Override
                            public void onRightClickListener() {
                                Intent intent = new Intent(getApplication(), QuxiaoDingdanActivity.class);
                                // The cancel screen receives the order id under the same "id" key
                                // this screen was started with.
                                intent.putExtra("id",orderId);
                                startActivity(intent);
                            }
                        });
                customDialog.show();
                break;
        }
    }

    /**
     * Replaced by a new PresenterOrder on every getData call.
     */
    private PresenterOrder mPresenterOrder;

    /**
     * Shows the wait dialog, serialises an OrderDetailReq holding orderId to JSON and passes it to
     * PresenterOrder.getOrderDetail; the view updates happen only in the success callback.
     */
    private void getData() {
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        Gson gson = new Gson();
        String toJson = gson.toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(toJson, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 orderDetailBean) {
                // Hidden before the result check, so the dialog also closes when the result is not
                // "0".
                hideWaitDialog();

                // Only result "0" fills the views; any other result leaves them as the layout
                // defines them.
                if (orderDetailBean.getResult().equals("0")) {
                    OrderDetailBean1.OrderDetail orderDetail = orderDetailBean.getOrder();


                    mBianhaoTv.setText(getstring(R.string.bianhao)+orderDetail.getId());

                    mAddressQuTv.setText(orderDetail.getBuyaddrss());
                    mAddressShouTv.setText(orderDetail.getDeliveraddress());
                    mNamequTv.setText(orderDetail.getPickername());
                    mPhonequTv.setText(orderDetail.getPickerphone());
                    mShounameTv.setText(orderDetail.getConsignee());
                    mShouphoneTv.setText(orderDetail.getConsigneephone());
                    mQuhuotimeTv.setText(orderDetail.getPurchasetime());
                    mSongdatimeTv.setText(orderDetail.getDeliverytime());
                    mGoodstypeTv.setText(orderDetail.getGoodstype());
                    mGoodsnumTv.setText(orderDetail.getGoodsnum());
                    mGoodsmoneyTv.setText(orderDetail.getGoodsvalue());
                    // The weight gets a "kg" suffix; for example, a weight of "2" shows as "2kg".
                    mGoodszhongliangTv.setText(orderDetail.getGoodsweight() + "kg");
                    mPaotuifeiTv.setText(AppConfig.RMB+orderDetail.getErrandfee());
                    // An invoice value of "0" shows R.string.shi, and any other value shows
                    // R.string.fou.
                    if (orderDetail.getInvoice().equals("0")){
                        mFapiaoTv.setText(getstring(R.string.shi));
                    }else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(orderDetail.getOrdertime());


                    // A null or empty remark shows R.string.wu instead.
                    if (orderDetail.getRemark() == null||orderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(orderDetail.getRemark());
                    }
                }
            }
        });
    }


    /**
     * These fields are filled by DaiQuWeijiedanlActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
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
}
