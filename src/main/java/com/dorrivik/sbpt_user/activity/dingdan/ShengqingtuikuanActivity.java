/*
 * Lets the user ask for a refund on an order, with a written reason. ButterKnife binds the submit
 * view and the reason field in onCreate; initView then reads the user id and the order id and
 * builds a PresenterOrder. On submit, a non-empty reason is wrapped in a RefundReq and sent as
 * JSON. A result of "0" posts "tuikuan" and "order1" events and finishes the screen.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IView;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.RefundReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

public class ShengqingtuikuanActivity extends BaseActivity {
    @BindView(R.id.tijiao_tv)
    TextView mTijiaoTv;
    @BindView(R.id.tuikuan_ed)
    EditText mTuikuanEd;
    private PresenterOrder mPresenterOrder;
    private String uid, orderId;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengqingtuikuan);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.shenqingtuikuan));
        uid = PreferenceManager.getInstance().getUid();
        // Read from the "orderId" extra, which is the key DaiBanChenggongActivity uses when it
        // opens this screen.
        orderId = getIntent().getStringExtra("orderId");
        // All four IView callbacks are empty, so start, error, fail and completion signals change
        // nothing on this screen.
        mPresenterOrder = new PresenterOrder(new IView() {
            @Override
            public void start(String string) {

            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void onActComplete() {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTijiaoTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tijiao_tv:
                // The reason is kept in a field as well as passed on. An empty string shows a
                // toast and sends nothing.
                reason = mTuikuanEd.getText().toString();
                if (!reason.isEmpty()) {
                    refund(reason);
                } else {
                    AppToast.showCenterText(getstring(R.string.neirbuweikong));
                }
                break;
        }
    }

    private void refund(String reason) {
        showWaitDialog();
        RefundReq req = new RefundReq();
        req.setOrderId(orderId);
        req.setReason(reason);
        req.setUid(uid);
        String json = new Gson().toJson(req);
        mPresenterOrder.applayRefund(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    // DaiBanChenggongActivity finishes on any non-empty "tuikuan" message, so a
                    // successful refund request closes that detail screen as well as this one.
                    mRxManager.post("tuikuan", "cg");
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });

    }
}
