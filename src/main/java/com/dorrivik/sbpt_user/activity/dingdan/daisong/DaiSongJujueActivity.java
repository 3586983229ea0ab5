/*
 * Shows one delivery order's details after a server lookup and lets the user dial or open a
 * profile from it. initView reads the order id from the "id" extra and calls getData. getData
 * shows a wait dialog, serializes an OrderDetailReq with Gson and passes the JSON to
 * PresenterOrder.getOrderDetail. When the callback gets result "0", it stores the order in
 * mOrderDetail and fills the bound views. onClick reads mOrderDetail, so clicks do nothing until
 * that callback has stored an order.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class DaiSongJujueActivity extends BaseActivity {
  @BindView(R.id.address_qu_tv)
  TextView mAddressQuTv;
  @BindView(R.id.address_shou_tv)
  TextView mAddressShouTv;
  @BindView(R.id.beizhu_tv)
  TextView mBeizhuTv;
  @BindView(R.id.bianhao_tv)
  TextView mBianhaoTv;
  @BindView(R.id.driverconfirmtime_tv)
  TextView mDriverconfirmtimeTv;
  @BindView(R.id.fapiao_tv)
  TextView mFapiaoTv;
  @BindView(R.id.goodsmoney_tv)
  TextView mGoodsmoneyTv;
  @BindView(R.id.goodsnum_tv)
  TextView mGoodsnumTv;
  @BindView(R.id.goodstype_tv)
  TextView mGoodstypeTv;
  @BindView(R.id.goodszhongliang_tv)
  TextView mGoodszhongliangTv;
  @BindView(R.id.icon_image)
  RoundImageView mIconImage;
  @BindView(R.id.jiedantime_tv)
  TextView mJiedantimeTv;
  @BindView(R.id.jujueyuanyin_tv)
  TextView mJujueyuanyinTv;
  @BindView(R.id.lainxiqishou_tv)
  TextView mLainxiqishouTv;
  @BindView(R.id.namequ_tv)
  TextView mNamequTv;
  /**
   * Stays null until a response with result "0" arrives, and onClick relies on that to ignore
   * early clicks.
   */
  OrderDetailBean1.OrderDetail mOrderDetail;
  @BindView(R.id.paotuifei_tv)
  TextView mPaotuifeiTv;
  @BindView(R.id.phonequ_tv)
  TextView mPhonequTv;
  /**
   * A new presenter is created on every getData call rather than once per activity.
   */
  private PresenterOrder mPresenterOrder;
  @BindView(R.id.qishouName_tv)
  TextView mQishouNameTv;
  @BindView(R.id.qishouquerentime_ll)
  LinearLayout mQishouquerentimeLl;
  @BindView(R.id.quhuotime_tv)
  TextView mQuhuotimeTv;
  @BindView(R.id.quxiaoyuanyin_tv)
  TextView mQuxiaoyuanyinTv;
  @BindView(R.id.shouname_tv)
  TextView mShounameTv;
  @BindView(R.id.shouphone_tv)
  TextView mShouphoneTv;
  @BindView(R.id.songdatime_tv)
  TextView mSongdatimeTv;
  @BindView(R.id.tuikuantime_tv)
  TextView mTuikuantimeTv;
  @BindView(R.id.uptime_ll)
  LinearLayout mUptimeLl;
  @BindView(R.id.uptime_tv)
  TextView mUptimeTv;
  @BindView(R.id.wanchengtime_tv)
  TextView mWanchengtimeTv;
  @BindView(R.id.xiadantime_tv)
  TextView mXiadantimeTv;
  @BindView(R.id.zhuangtai_tv)
  TextView mZhuangtaiTv;
  /**
   * Taken from the "id" extra. If the extra is absent it is null and is still sent in the request.
   */
  private String orderId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout set here must contain every @BindView id above, because the views are bound from
    // it.
    setContentView(R.layout.activity_dai_song_jujue);
  }

  @Override
  protected void initView() {
    super.initView();
    initTopTitleBar(0, getstring(R.string.daisong));
    // Must be read before getData, which copies it into the request.
    orderId = getIntent().getStringExtra("id");
    getData();
  }

  @Override
  protected void setListener() {
    super.setListener();
    // Both views hand their clicks to this activity's onClick, which tells them apart by view id.
    mLainxiqishouTv.setOnClickListener(this);
    mIconImage.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Without this guard the branches below would dereference a null order when the user taps
    // before the details have loaded.
    if (mOrderDetail == null) {
      return;
    }
    switch (v.getId()) {
      case R.id.lainxiqishou_tv:
        // ACTION_DIAL opens the dialer with the number from getTell filled in but does not place
        // the call. It needs no call permission.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
        startActivity(phoneIntent);
        break;
      case R.id.icon_image:
        // Passes the driver id, the order id and the fixed type "order" to QishouInfoActivity as
        // extras.
        Intent intent = new Intent(this, QishouInfoActivity.class);
        intent.putExtra("id", mOrderDetail.getDriverid());
        intent.putExtra("orderId", mOrderDetail.getId());
        intent.putExtra("type", "order");
        startActivity(intent);
        break;
    }
  }

  private void getData() {
    // The dialog opened here is hidden only inside success(), at its first step.
    showWaitDialog();
    mPresenterOrder = new PresenterOrder();
    OrderDetailReq mOrderDetailReq = new OrderDetailReq();
    mOrderDetailReq.setOrderId(orderId);
    // The request body is the Gson JSON form of OrderDetailReq, carrying only the order id set
    // above.
    String json = new Gson().toJson(mOrderDetailReq);
    mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
      @SuppressLint("SetTextI18n")
      @Override
      public void success(OrderDetailBean1 orderDetailBean1) {
        // The dialog is hidden before the result check, so it closes for both successful and
        // failing result codes.
        hideWaitDialog();
        // Only result "0" updates the screen. Any other code leaves the views as they were and
        // keeps mOrderDetail unchanged, so a first failure keeps clicks disabled.
        if (orderDetailBean1.getResult().equals("0")) {
          mOrderDetail = orderDetailBean1.getOrder();
          //订单编号
          mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());
          //取货地址
          mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
          //收货地址
          mAddressShouTv.setText(mOrderDetail.getDeliveraddress());
          //取货人名字
          mNamequTv.setText(mOrderDetail.getPickername());
          //取货人电话
          mPhonequTv.setText(mOrderDetail.getPickerphone());
          //收货人名字
          mShounameTv.setText(mOrderDetail.getConsignee());
          //收货人电话
          mShouphoneTv.setText(mOrderDetail.getConsigneephone());
          //取货时间
          mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
          //送达时间
          mSongdatimeTv.setText(mOrderDetail.getDeliverytime());
          //物品类型
          mGoodstypeTv.setText(mOrderDetail.getGoodstype());
          //物品数量
          mGoodsnumTv.setText(mOrderDetail.getGoodsnum());
          //物品市值
          mGoodsmoneyTv.setText(mOrderDetail.getGoodsvalue());
          //物品重量
          mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
          //跑腿费
          mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
          //发票
          if (mOrderDetail.getInvoice().equals("0")) {
            // The invoice text depends on the invoice field: "0" shows the shi string, and any
            // other value, such as "1", shows the fou string.
            mFapiaoTv.setText(getstring(R.string.shi));
          } else {
            mFapiaoTv.setText(getstring(R.string.fou));
          }
          //下单时间
          mXiadantimeTv.setText(mOrderDetail.getOrdertime());
          //接单时间
          mJiedantimeTv.setText(mOrderDetail.getReceivetime());
          //完成时间
          mWanchengtimeTv.setText(mOrderDetail.getRefusetime());
          //取消原因
          mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
          //退款时间
          mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());
          //拒绝原因
          mJujueyuanyinTv.setText(mOrderDetail.getRefusereason());
          //备注
          if (mOrderDetail.getRemark() != null && !mOrderDetail.getRemark().isEmpty()) {
            // A null or empty remark is replaced by the wu string, so the field never shows blank.
            mBeizhuTv.setText(mOrderDetail.getRemark());
          } else {
            mBeizhuTv.setText(getstring(R.string.wu));
          }
          //司机头像
          if (!mOrderDetail.getDrivericon().isEmpty()) {
            // The image loads only when the icon URL is non-empty. A failed load shows
            // zhuanzhang_touxiang, while an empty URL leaves the layout's own image in place.
            Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
          }
          //司机姓名
          if (!mOrderDetail.getDrivername().isEmpty()) {
            // An empty driver name falls back to the qishou string.
            mQishouNameTv.setText(mOrderDetail.getDrivername());
          } else {
            mQishouNameTv.setText(getString(R.string.qishou));
          }
          //骑手确认时间
          if (mOrderDetail.getDriverconfirmtime() != null && !mOrderDetail.getDriverconfirmtime().isEmpty()) {
            // The confirm-time row is shown only when that time is non-null and non-empty.
            // Otherwise it is set to GONE, so it takes no space.
            mQishouquerentimeLl.setVisibility(View.VISIBLE);
            mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
          } else {
            mQishouquerentimeLl.setVisibility(View.GONE);
          }
          //司机上传时间
          if (mOrderDetail.getUptime() != null && !mOrderDetail.getUptime().isEmpty()) {
            // Same rule for the upload-time row: it is visible only when uptime has text, and GONE
            // otherwise.
            mUptimeLl.setVisibility(View.VISIBLE);
            mUptimeTv.setText(mOrderDetail.getUptime());
          } else {
            mUptimeLl.setVisibility(View.GONE);
          }
        }
      }
    });
  }
}
