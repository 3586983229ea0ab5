/*
 * Shows the proof images uploaded for one order. initView reads the order id from the "id" extra,
 * and setData then requests the order detail as JSON through PresenterOrder. The success callback
 * adds one full-width ImageView per non-empty URL among the six image slots to the pingzheng
 * container. It shows the no-proof text only when none was added.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderDetailReq;

/**
 * 查看凭证：显示骑手为订单上传的凭证图片（订单详情里的 images1-images6）
 */
public class PingZhengActivity extends BaseActivity {
    private LinearLayout mPingzhengLl;
    private TextView mWupingzhengTv;
    private PresenterOrder mPresenterOrder;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_zheng);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.dingdan_chakanpingzheng));
        mPingzhengLl = mFindViewUtils.findViewById(R.id.pingzheng_ll);
        mWupingzhengTv = mFindViewUtils.findViewById(R.id.wupingzheng_tv);
        orderId = getIntent().getStringExtra("id");
        mPresenterOrder = new PresenterOrder();
    }

    @Override
    protected void setData() {
        super.setData();
        getData();
    }

    /**
     * 获取订单详情
     */
    private void getData() {
        // The wait dialog is hidden only inside the success callback below.
        showWaitDialog();
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        String json = new Gson().toJson(req);
        mPresenterOrder.getOrderDetail(json, new IViewSuccess<OrderDetailBean1>() {
            @Override
            public void success(OrderDetailBean1 orderDetailBean) {
                hideWaitDialog();
                // Only result "0" is handled. Any other result adds no images and leaves the
                // no-proof text as the layout set it. equals throws if the result is null.
                if (orderDetailBean.getResult().equals("0")) {
                    OrderDetailBean1.OrderDetail order = orderDetailBean.getOrder();
                    // The slots are checked in order 1 to 6, so the images appear in that order.
                    String[] images = {order.getImages1(), order.getImages2(), order.getImages3(),
                            order.getImages4(), order.getImages5(), order.getImages6()};
                    int count = 0;
                    for (String image : images) {
                        //空的图片位不显示
                        if (image != null && !image.isEmpty()) {
                            addImage(image);
                            count++;
                        }
                    }
                    // For example, if slots 1 and 3 hold URLs, count is 2 and the text is hidden;
                    // if all six are null or empty, count is 0 and the text is shown.
                    mWupingzhengTv.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void addImage(String url) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 12dp to pixels. On a screen with density 3 this gives 36px, and the cast
        // truncates any fraction.
        lp.bottomMargin = (int) (12 * getResources().getDisplayMetrics().density);//图片间距 12dp
        imageView.setLayoutParams(lp);
        // Together with WRAP_CONTENT height, this keeps the image's aspect ratio, so each
        // full-width view grows to the scaled image height.
        imageView.setAdjustViewBounds(true);
        mPingzhengLl.addView(imageView);
        //和订单页加载骑手头像一样，直接加载服务器给的图片地址
        Glide.with(getApplication()).load(url).into(imageView);
    }
}
