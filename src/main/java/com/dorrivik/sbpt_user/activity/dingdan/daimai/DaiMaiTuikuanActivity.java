/*
 * Shows the details of one daimai order and lets the user dial the driver or open the driver's
 * profile. initView reads the order id from the "id" extra and calls getData. getData sends the
 * request through PresenterOrder, and its callback stores the result in mOrderDetail and fills the
 * bound views. Optional rows are shown or hidden depending on whether their value is empty. The
 * click handler reads the stored mOrderDetail, so it works only after a response with result "0"
 * has arrived.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class DaiMaiTuikuanActivity extends BaseActivity {

  @BindView(R.id.bianhao_tv)
  TextView mBianhaoTv;
  @BindView(R.id.zhuangtai_tv)
  TextView mZhuangtaiTv;
  @BindView(R.id.jiedantime_tv)
  TextView mJiedantimeTv;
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
  @BindView(R.id.biezhu_tv)
  TextView mBiezhuTv;
  @BindView(R.id.maitime_tv)
  TextView mMaitimeTv;
  @BindView(R.id.songtime_tv)
  TextView mSongtimeTv;
  @BindView(R.id.paotuifei_tv)
  TextView mPaotuifeiTv;
  @BindView(R.id.xiadantime_tv)
  TextView mXiadantimeTv;
  @BindView(R.id.wanchengtime_tv)
  TextView mWanchengtimeTv;
  @BindView(R.id.fapiao_tv)
  TextView mFapiaoTv;
  @BindView(R.id.huokuantime_tv)
  TextView mHuokuantimeTv;
  @BindView(R.id.zhifu_ll)
  LinearLayout mZhifuLl;
  @BindView(R.id.icon_image)
  RoundImageView mIconImage;
  @BindView(R.id.qishouName_tv)
  TextView mQishouNameTv;
  @BindView(R.id.lainxiqishou_tv)
  TextView mLainxiqishouTv;
  @BindView(R.id.driverconfirmtime_tv)
  TextView mDriverconfirmtimeTv;
  @BindView(R.id.qishouquerentime_ll)
  LinearLayout mQishouquerentimeLl;
  @BindView(R.id.uptime_tv)
  TextView mUptimeTv;
  @BindView(R.id.uptime_ll)
  LinearLayout mUptimeLl;
  @BindView(R.id.quxiaoyuanyin_tv)
  TextView mQuxiaoyuanyinTv;
  @BindView(R.id.zhifuhuokuan_tv)
  TextView mZhifuhuokuanTv;
  @BindView(R.id.zhifuhuokuan_ll)
  LinearLayout mZhifuhuokuanLl;

  /**
   * A new presenter is created on each getData call.
   */
  private PresenterOrder mPresenterOrder;

  /**
   * Stays null until a response with result "0" arrives. The dial handler checks for null.
   */
  OrderDetailBean1.OrderDetail mOrderDetail;

  /**
   * Comes from the "id" extra. It is null if the extra is missing and is placed into the request
   * unchanged.
   */
  private String orderId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dai_mai_tuikuan);
    // Binding must come after setContentView, or the ids cannot be found.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    initTopTitleBar(0, getString(R.string.daimai));
    orderId = getIntent().getStringExtra("id");
    getData();
  }

  @Override
  protected void setListener() {
    super.setListener();
    // The activity itself is the listener. onClick below dispatches on the view id.
    mLainxiqishouTv.setOnClickListener(this);
    mIconImage.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.lainxiqishou_tv:
        // Taps on the dial text are ignored until the order details have loaded.
        if (mOrderDetail == null) {
          break;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the driver's number filled in but does
        // not place the call.
        intent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
        startActivity(intent);
        break;
      case R.id.icon_image:

        // Reuses the intent variable declared in the previous case, because all cases of a switch
        // share one scope. The extras carry the driver id, the order id and the fixed type
        // "order".
        intent = new Intent(DaiMaiTuikuanActivity.this, QishouInfoActivity.class);
        intent.putExtra("id", mOrderDetail.getDriverid());
        intent.putExtra("orderId", mOrderDetail.getId());
        intent.putExtra("type", "order");
        startActivity(intent);
        break;

    }
  }


  private void getData() {
    // The wait dialog is hidden at the start of the success callback, whatever result the response
    // carries.
    showWaitDialog();
    mPresenterOrder = new PresenterOrder();
    OrderDetailReq orderDetailReq = new OrderDetailReq();
    orderDetailReq.setOrderId(orderId);
    // The request object is serialized to a JSON string, and that string is what the presenter
    // receives.
    String json = new Gson().toJson(orderDetailReq);
    mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
      @SuppressLint("SetTextI18n")
      @Override
      public void success(OrderDetailBean1 orderDetailBean) {
        hideWaitDialog();
        // Views are filled only when the result is "0". Any other result leaves the layout's
        // default text in place.
        if (orderDetailBean.getResult().equals("0")) {
          mOrderDetail = orderDetailBean.getOrder();
          mBianhaoTv.setText(getstring(R.string.bianhao) + mOrderDetail.getId());
          mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
          mAddressSongTv.setText(mOrderDetail.getDeliveraddress());
          mShounameTv.setText(mOrderDetail.getConsignee());
          mShouphoneTv.setText(mOrderDetail.getConsigneephone());
          mMaitimeTv.setText(mOrderDetail.getPurchasetime());
          mSongtimeTv.setText(mOrderDetail.getDeliverytime());
          mGoodstypeTv.setText(mOrderDetail.getGoodstype());
          mGoodsnumTv.setText(mOrderDetail.getGoodsnum());
          // The weight is shown with "kg" appended, so a value of 5 appears as "5kg".
          mGoodszhongliangTv.setText(mOrderDetail.getGoodsweight() + "kg");
          mPaotuifeiTv.setText(AppConfig.RMB + mOrderDetail.getErrandfee());
          // An invoice value of "0" shows R.string.shi. Any other value shows R.string.fou.
          if (mOrderDetail.getInvoice().equals("0")) {
            mFapiaoTv.setText(getstring(R.string.shi));
          } else {
            mFapiaoTv.setText(getstring(R.string.fou));
          }

          mXiadantimeTv.setText(mOrderDetail.getOrdertime());
          mJiedantimeTv.setText(mOrderDetail.getReceivetime());
          // The completion-time view shows the refund time, and the reason view shows the refund
          // reason.
          mWanchengtimeTv.setText(mOrderDetail.getRefundtime());
          mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());

          // A null or empty remark is shown as R.string.wu.
          if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
            mBiezhuTv.setText(getstring(R.string.wu));
          } else {
            mBiezhuTv.setText(mOrderDetail.getRemark());
          }


          // An empty driver name falls back to the R.string.qishou text.
          if (!mOrderDetail.getDrivername().isEmpty()) {
            mQishouNameTv.setText(mOrderDetail.getDrivername());
          } else {
            mQishouNameTv.setText(getString(R.string.qishou));
          }
          // Each optional row follows the same rule: it is hidden when its value is null or empty,
          // and otherwise shown with that value.
          if (mOrderDetail.getGoodspaytime() == null || mOrderDetail.getGoodspaytime().isEmpty()) {
            mZhifuLl.setVisibility(View.GONE);
          } else {
            mZhifuLl.setVisibility(View.VISIBLE);
            mHuokuantimeTv.setText(mOrderDetail.getGoodspaytime());
          }
          if (!mOrderDetail.getDrivericon().isEmpty()) {
            // Glide loads the icon with the application context and shows zhuanzhang_touxiang if
            // the load fails. When the icon string is empty, the image view keeps its layout
            // default.
            Glide.with(getApplication()).load(mOrderDetail.getDrivericon()).apply(new RequestOptions()
                .error(R.drawable.zhuanzhang_touxiang)).into(mIconImage);
          }


          if (mOrderDetail.getDriverconfirmtime() == null || mOrderDetail.getDriverconfirmtime().isEmpty()) {
            mQishouquerentimeLl.setVisibility(View.GONE);
          } else {
            mQishouquerentimeLl.setVisibility(View.VISIBLE);
            mDriverconfirmtimeTv.setText(mOrderDetail.getDriverconfirmtime());
          }

          if (mOrderDetail.getUptime() == null || mOrderDetail.getUptime().isEmpty()) {
            mUptimeLl.setVisibility(View.GONE);
          } else {
            mUptimeLl.setVisibility(View.VISIBLE);
            mUptimeTv.setText(mOrderDetail.getUptime());
          }

          if (mOrderDetail.getGoodspay() == null || mOrderDetail.getGoodspay().isEmpty()) {
            mZhifuhuokuanLl.setVisibility(View.GONE);
          } else {
            mZhifuhuokuanLl.setVisibility(View.VISIBLE);
            mZhifuhuokuanTv.setText(AppConfig.RMB + mOrderDetail.getGoodspay());
          }

          // This runs after the goodspay branch and forces the row visible. It replaces the row's
          // text with the result of DecimalUtil.multiply on the goods value and goods count, so
          // the row shows this result rather than goodspay.
          mZhifuhuokuanLl.setVisibility(View.VISIBLE);
          mZhifuhuokuanTv.setText(AppConfig.RMB + DecimalUtil.multiply(mOrderDetail.getGoodsvalue(), mOrderDetail.getGoodsnum()));
          // Replaces the errand-fee text set earlier with DecimalUtil.subtract of the errand fee
          // and that same goods product. The "" + turns the errand fee into a String before the
          // call.
          mPaotuifeiTv.setText(AppConfig.RMB + DecimalUtil.subtract("" + mOrderDetail.getErrandfee(), DecimalUtil.multiply(mOrderDetail.getGoodsvalue(), mOrderDetail.getGoodsnum())));
        }
      }
    });
  }
}
