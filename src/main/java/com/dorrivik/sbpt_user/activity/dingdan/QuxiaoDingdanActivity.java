/*
 * Lets the user type a reason and cancel an order. A tap on the submit view checks that the reason
 * is non-empty, then builds a CancleOrderReq from the saved user id, the order id passed in the
 * intent and the reason. It sends that as JSON through PresenterOrder. On result "0" it posts
 * "quxiao" and "order1" events and closes the screen.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.CancleOrderReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

public class QuxiaoDingdanActivity extends BaseActivity {
    private TextView mTijiaoTv;
    private EditText mReasonEd;
    private PresenterOrder mPresenterOrder;
    private String uid, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quxiao_dingdan);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.quxiaodingdan));
        mTijiaoTv = mFindViewUtils.findViewById(R.id.tijiao_tv);
        mReasonEd = mFindViewUtils.findViewById(R.id.reason_ed);
        uid = PreferenceManager.getInstance().getUid();
        // The order id arrives under the "id" extra and is sent later as the request's goods id.
        orderId = getIntent().getStringExtra("id");
        mPresenterOrder = new PresenterOrder();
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
                String reason = mReasonEd.getText().toString();
                // Only an empty string is refused; text made only of spaces passes and is sent as
                // the reason.
                if (!reason.isEmpty()) {
                    CancelOrder(reason);
                } else {
                    AppToast.showCenterText(getString(R.string.neirbuweikong));
                }
                break;
        }
    }

    private void CancelOrder(String reason) {
        // The wait dialog is hidden only inside the success callback, once a response object comes
        // back.
        showWaitDialog();
        CancleOrderReq cancleOrderReq = new CancleOrderReq();
        cancleOrderReq.setGoodsId(orderId);
        cancleOrderReq.setResaon(reason);
        cancleOrderReq.setUid(uid);
        String json = new Gson().toJson(cancleOrderReq);
        mPresenterOrder.cancleOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Any result other than "0" keeps the screen open with the R.string.chongshi
                // toast, so the user can submit again.
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    mRxManager.post("quxiao", "cg");
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });

    }
}
