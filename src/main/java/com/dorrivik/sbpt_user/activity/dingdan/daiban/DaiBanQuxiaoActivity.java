/*
 * Shows one order's details on a screen whose title is R.string.daiban. The activity reads an
 * order id from its launch intent under the key "id" and puts it into an OrderDetailReq. It
 * serializes that request to JSON and asks PresenterOrder for the order detail, and the success
 * callback fills the text views bound by ButterKnife. Views are bound in onCreate after
 * setContentView, while initView reads the id and starts the request.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;

/**
 * 功能:代办取消
 */
public class DaiBanQuxiaoActivity extends BaseActivity {

  /**
   * Comes from the launching intent's "id" extra and is the only input to the detail request.
   */
  private String orderId;
  private PresenterOrder mPresenterOrder;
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
  @BindView(R.id.quhuotime_tv)
  TextView mQuhuotimeTv;
  @BindView(R.id.songdatime_tv)
  TextView mSongdatimeTv;
  @BindView(R.id.paotuifei_tv)
  TextView mPaotuifeiTv;
  @BindView(R.id.fapiao_tv)
  TextView mFapiaoTv;
  @BindView(R.id.beizhu_tv)
  TextView mBeizhuTv;
  @BindView(R.id.xiadantime_tv)
  TextView mXiadantimeTv;
  @BindView(R.id.quxiaotime_tv)
  TextView mQuxiaotimeTv;
  @BindView(R.id.quxiaoyuanyin_tv)
  TextView mQuxiaoyuanyinTv;
  @BindView(R.id.zhuangtai_tv)
  TextView mZhuangtaiTv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dai_ban_quxiao);
    // Must follow setContentView, because the binding searches the window's decor view; before
    // that, required views would be missing and binding would throw.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    initTopTitleBar(0, getstring(R.string.daiban));
    // Has to be read before getData, which copies it into the request.
    orderId = getIntent().getStringExtra("id");
    getData();
  }

  private void getData() {
    // The dialog is hidden only inside the success callback.
    showWaitDialog();
    mPresenterOrder = new PresenterOrder();
    OrderDetailReq req = new OrderDetailReq();
    req.setOrderId(orderId);
    // The presenter takes the request as a JSON string rather than as the request object.
    String s = new Gson().toJson(req);
    mPresenterOrder.getOrderDetail(s, new IViewSuccess<OrderDetailBean1>() {
      @SuppressLint("SetTextI18n")
      @Override
      public void success(OrderDetailBean1 bean) {
        hideWaitDialog();
        // Views are filled only when the result code is "0"; any other code leaves them unchanged,
        // though the dialog has already been hidden.
        if (bean.getResult().equals("0")) {
          OrderDetailBean1.OrderDetail order = bean.getOrder();
          // The id is appended straight after the localized label, so an id of 1024 shows as the
          // label text followed by 1024.
          mBianhaoTv.setText(getstring(R.string.bianhao) + order.getId());
          mAddressQuTv.setText(order.getBuyaddrss());
          mNamequTv.setText(order.getConsignee());
          mPhonequTv.setText(order.getConsigneephone());
          mGoodstypeTv.setText(order.getGoodstype());
          mQuhuotimeTv.setText(order.getPurchasetime());
          mSongdatimeTv.setText(order.getDeliverytime());
          // The fee gets a literal dollar sign in front, so a fee of 12.5 shows as $12.5.
          mPaotuifeiTv.setText("$" + order.getErrandfee());
          // An invoice value of "0" selects R.string.shi; every other value selects R.string.fou.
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
