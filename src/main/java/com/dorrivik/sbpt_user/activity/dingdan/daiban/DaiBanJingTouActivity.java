/*
 * Shows one order's details on a screen launched with the order id in the "id" intent extra, and
 * lets the user open a related detail screen or start cancelling. initView reads the id and
 * fetches the order through PresenterOrder as a JSON request. When the reply's result is "0", the
 * bound text views are filled. The screen also listens on mRxManager for "jingtou" and "quxiao"
 * events and closes itself on any non-empty payload. The cancel button first shows a confirmation
 * dialog quoting the stored cancel fee.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.FuwushangJingtouActivity;
import com.dorrivik.sbpt_user.activity.dingdan.QuxiaoDingdanActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.CustomDialog;

import rx.functions.Action1;

public class DaiBanJingTouActivity extends BaseActivity {

    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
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
    @BindView(R.id.zhuangtai_tv)
    TextView mZhuangtaiTv;
    @BindView(R.id.duwushang_ll)
    LinearLayout mDuwushangLl;
    /**
     * Order id from the launching intent, or null if the extra is missing. It is passed unchanged
     * to the detail request and to both screens opened from onClick.
     */
    private String orderId;
    private TextView tvRightFinish;

    private PresenterOrder mPresenterOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up each annotated
        // field's id inside it.
        setContentView(R.layout.activity_dai_ban_jing_tou);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.daiban));
        // Right-hand title bar button used as the cancel action. Its listener is this activity, so
        // its clicks land in onClick's tv_right_finish case.
        TextView rightFinishTv = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        rightFinishTv.setOnClickListener(this);
        rightFinishTv.setVisibility(View.VISIBLE);
        rightFinishTv.setText(getstring(R.string.quxiaodingdan));

        // Read before getData, which builds its request from this id.
        orderId = getIntent().getStringExtra("id");
        getData();

        // An empty string payload leaves the screen open; any other string finishes it. The
        // "quxiao" listener below follows the same rule.
        mRxManager.on("jingtou", new Action1<String>() {
            @Override
            public void call(String jingtou) {
                if (!jingtou.isEmpty())
                    finish();
            }
        });

        mRxManager.on("quxiao", new Action1<String>() {
            @Override
            public void call(String quxiao) {
                if (!quxiao.isEmpty())
                    finish();
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The cancel button's listener is already set in initView, so only this layout is
        // registered here.
        mDuwushangLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; ids not matched below are ignored here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.duwushang_ll:
                Intent intent = new Intent(getApplication(), FuwushangJingtouActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            case R.id.tv_right_finish:
                // The fee is concatenated raw from preferences into the message, e.g. a stored fee
                // of 5 yields "…收取5跑腿费用。". The right-button callback opens the cancel screen for
                // the same order id.
                new CustomDialog(DaiBanJingTouActivity.this, "提示", "用户2分钟内取消不收费，2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定"
                        , new CustomDialog.onRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        Intent intent = new Intent(getApplication(), QuxiaoDingdanActivity.class);
                        intent.putExtra("id", orderId);
                        startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    private void getData() {
        // Each call builds a fresh PresenterOrder and shows the wait dialog, which the success
        // callback hides.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();

        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        Gson gson = new Gson();
        // The request is sent as the JSON form of an OrderDetailReq that carries only the order
        // id.
        String orderDetail = gson.toJson(orderDetailReq);
        mPresenterOrder.getOrderDetail(orderDetail, new IViewSuccess<OrderDetailBean1>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void success(OrderDetailBean1 mBeanOrderDetail) {
                // Hidden before the result is checked, so the dialog closes even when the reply's
                // result is not "0".
                hideWaitDialog();
                // Any result other than "0" leaves every field at its layout default.
                if (mBeanOrderDetail.getResult().equals("0")) {
                    OrderDetailBean1.OrderDetail mOrder = mBeanOrderDetail.getOrder();

                    // A prefix string plus the raw id, e.g. id 1001 shows the bianhao text
                    // followed by 1001.
                    mBianhaoTv.setText(getstring(R.string.bianhao) + mOrder.getId());
                    mAddressQuTv.setText(mOrder.getBuyaddrss());
                    mNamequTv.setText(mOrder.getConsignee());
                    mPhonequTv.setText(mOrder.getConsigneephone());
                    mGoodstypeTv.setText(mOrder.getGoodstype());
                    mQuhuotimeTv.setText(mOrder.getPurchasetime());
                    mSongdatimeTv.setText(mOrder.getDeliverytime());
                    // The fee is shown with a literal dollar prefix and no formatting, e.g. an
                    // errand fee of 12.5 shows $12.5.
                    mPaotuifeiTv.setText("$" + mOrder.getErrandfee());
                    // An invoice value of "0" maps to the shi string; every other value, including
                    // "1", maps to fou.
                    if (mOrder.getInvoice().equals("0")) {
                        mFapiaoTv.setText(getstring(R.string.shi));
                    } else {
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrder.getOrdertime());
                    // A null or empty remark falls back to the wu string, so the field is never
                    // left blank.
                    if (mOrder.getRemark() != null && !mOrder.getRemark().isEmpty()) {
                        mBeizhuTv.setText(mOrder.getRemark());
                    } else {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    }

                }
            }
        });
    }
}
