/*
 * Shows one order's details. It reads the order id from the launching intent, sends it through
 * PresenterOrder as a JSON string, and fills the bound views when the reply's result is "0". Views
 * are bound with ButterKnife in onCreate, and initView and setListener both touch bound views, so
 * they depend on that bind having happened first. mOrderDetail stays null until a successful
 * reply, and both click handlers do nothing before then. Tapping the contact text opens the dialer
 * with the order's phone number, and tapping the image opens QishouInfoActivity for the order's
 * driver.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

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
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.guanzhu.QishouInfoActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class DaibanjujueActivity extends BaseActivity {
    @BindView(R.id.lainxiqishou_tv)
    TextView mLainxiqishouTv;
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
    @BindView(R.id.jiedantime_tv)
    TextView mJiedantimeTv;
    @BindView(R.id.wanchengtime_tv)
    TextView mWanchengtimeTv;
    @BindView(R.id.quxiaoyuanyin_tv)
    TextView mQuxiaoyuanyinTv;
    @BindView(R.id.tuikuantime_tv)
    TextView mTuikuantimeTv;
    @BindView(R.id.jujueyuanyin_tv)
    TextView mJujueyuanyinTv;
    @BindView(R.id.icon_image)
    RoundImageView mIconImage;
    @BindView(R.id.qishouName_tv)
    TextView mQishouNameTv;
    @BindView(R.id.driverconfirmtime_tv)
    TextView mDriverconfirmtimeTv;
    @BindView(R.id.qishouquerentime_ll)
    LinearLayout mQishouquerentimeLl;
    @BindView(R.id.uptime_tv)
    TextView mUptimeTv;
    @BindView(R.id.uptime_ll)
    LinearLayout mUptimeLl;

    /**
     * Taken from the "id" intent extra in initView; if the extra is absent it is null and is
     * passed on unchanged in the request.
     */
    private String orderId;

    private PresenterOrder mPresenterOrder;
    /**
     * Last successfully loaded order; null until a reply with result "0" arrives, and both click
     * cases check it before use.
     */
    OrderDetailBean1.OrderDetail mOrderDetail;

    private TextView tvRightFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daibanjujue);
        // Binding must come after setContentView, because the lookups search the layout that was
        // just inflated.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0,getstring(R.string.daiban));
        // getData reads this field at once, so it has to be set before that call.
        orderId=getIntent().getStringExtra("id");
     getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The activity itself is the listener, and its onClick switches on the view id.
        mLainxiqishouTv.setOnClickListener(this);
        mIconImage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Lets the base class handle its own ids first; only the two ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lainxiqishou_tv:
                if (mOrderDetail == null) {
                    break;
                }
                // ACTION_DIAL only fills in the dialer, so no call permission is needed; a getTell
                // value of "123" becomes the URI "tel:123".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mOrderDetail.getTell()));
                startActivity(intent);
                break;
            case R.id.icon_image:
                if (mOrderDetail == null) {
                    break;
                }
                // Reuses the intent variable declared in the first case, since both cases share
                // the switch's scope.
                intent=new Intent(this, QishouInfoActivity.class);
                // QishouInfoActivity receives the driver id as "id", the order id as "orderId" and
                // the fixed type "order".
                intent.putExtra("id",mOrderDetail.getDriverid());
                intent.putExtra("orderId",mOrderDetail.getId());
                intent.putExtra("type","order");
                startActivity(intent);
                break;


        }
    }
    private void getData(){
        // The wait dialog is closed only inside the success callback below.
        showWaitDialog();
        mPresenterOrder = new PresenterOrder();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        // A new presenter is made on each call, and the request object is turned into a JSON
        // string by Gson before being sent.
        String s = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(s, new IViewSuccess<OrderDetailBean1>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(OrderDetailBean1 bean1) {
               hideWaitDialog();
                // Any other result leaves mOrderDetail and the views as they were, apart from the
                // dialog having been closed.
                if(bean1.getResult().equals("0")){
                    mOrderDetail=bean1.getOrder();

                    mBianhaoTv.setText(getstring(R.string.bianhao)+mOrderDetail.getId());
                    mAddressQuTv.setText(mOrderDetail.getBuyaddrss());
                    mNamequTv.setText(mOrderDetail.getConsignee());
                    mPhonequTv.setText(mOrderDetail.getConsigneephone());
                    mGoodstypeTv.setText(mOrderDetail.getGoodstype());
                    mQuhuotimeTv.setText(mOrderDetail.getPurchasetime());
                    mSongdatimeTv.setText(mOrderDetail.getDeliverytime());
                    // The fee is shown with a "$" prefix, so an errand fee of "12.5" appears as
                    // "$12.5".
                    mPaotuifeiTv.setText("$"+mOrderDetail.getErrandfee());

                    // An invoice value of "0" shows the shi string, and any other value shows fou.
                    if(mOrderDetail.getInvoice().equals("0")){
                        mFapiaoTv.setText(getstring(R.string.shi));
                    }else{
                        mFapiaoTv.setText(getstring(R.string.fou));
                    }
                    mXiadantimeTv.setText(mOrderDetail.getOrdertime());
                    mJiedantimeTv.setText(mOrderDetail.getReceivetime());

                    mWanchengtimeTv.setText(mOrderDetail.getRefusetime());
                    mQuxiaoyuanyinTv.setText(mOrderDetail.getRefundreason());
                    mTuikuantimeTv.setText(mOrderDetail.getSubmitrefundtime());
                    mJujueyuanyinTv.setText(mOrderDetail.getRefusereason());

                    // A null or empty remark shows the wu string instead of a blank field.
                    if (mOrderDetail.getRemark() == null || mOrderDetail.getRemark().isEmpty()) {
                        mBeizhuTv.setText(getstring(R.string.wu));
                    } else {
                        mBeizhuTv.setText(mOrderDetail.getRemark());
                    }
                    // The image is loaded only when an icon address is present, and Glide shows
                    // the zhuanzhang_touxiang drawable if the load fails; the request is tied to
                    // the application context, not this activity.
                    if (!mOrderDetail.getDrivericon().isEmpty()) {
                        Glide.with(getApplication())
                                .load(mOrderDetail.getDrivericon())
                                .apply(new RequestOptions().
                                        error(R.drawable.zhuanzhang_touxiang))
                                .into(mIconImage);
                    }
                    // An empty driver name falls back to the qishou string.
                    if (!mOrderDetail.getDrivername().isEmpty()) {
                        mQishouNameTv.setText(mOrderDetail.getDrivername());
                    } else {
                        mQishouNameTv.setText(getString(R.string.qishou));
                    }
                    // The confirm-time row is hidden when the time is null or empty and shown with
                    // the time otherwise; the uptime row below follows the same rule.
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
                }

            }
        });   }
}
