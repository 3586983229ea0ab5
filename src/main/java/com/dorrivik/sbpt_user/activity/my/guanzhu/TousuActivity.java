/*
 * Takes the complaint text about a rider and sends it with the rider id and order id from the
 * intent extras. A tap on submit checks that the text is not empty, then complaintDriver turns the
 * request into JSON for PresenterMy. A "0" result opens the result screen and closes this form.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.ComplaintDriverReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * 投诉司机
 */
public class TousuActivity extends BaseActivity {
    private PresenterMy mPresenterMy;
    /**
     * id and orderId are copied from the "id" and "orderId" extras set by the calling screen.
     */
    private String uid, id, orderId;
    private EditText mContentEd;
    private String reason;
    private TextView mSureTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);

    }


    @Override
    protected void initView() {
        super.initView();

        initTopTitleBar(0, getstring(R.string.tousuqishou));

        mSureTv = mFindViewUtils.findViewById(R.id.tijiao_tv);
        mContentEd = mFindViewUtils.findViewById(R.id.content);

        uid = PreferenceManager.getInstance().getUid();
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");

        mPresenterMy = new PresenterMy();
    }




    @Override
    protected void setListener() {
        super.setListener();
        mSureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tijiao_tv:
                // Only a fully empty text is refused; text made only of spaces is still sent.
                reason = mContentEd.getText().toString();
                if (!reason.isEmpty()) {
                    complaintDriver(reason);
                } else {
                    AppToast.showCenterText(getstring(R.string.neirbuweikong));
                }
                break;
        }
    }


    /**
     * 投诉司机
     */
    private void complaintDriver(String reason) {
        showWaitDialog();
        ComplaintDriverReq complaintDriverReq = new ComplaintDriverReq();
        complaintDriverReq.setId(id);
        // The order id goes into the request's ordernum field.
        complaintDriverReq.setOrdernum(orderId);
        complaintDriverReq.setUid(uid);
        complaintDriverReq.setReason(reason);
        String json = new Gson().toJson(complaintDriverReq);
        mPresenterMy.complaintDriver(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    startActivity(new Intent(getApplication(), TousuJieguoActivity.class));
                    // finish removes the form, so pressing back on the result screen does not
                    // return to it.
                    finish();
                } else {
                    // On any other result the typed text stays so the user can submit again.
                    AppToast.showCenterText(getString(R.string.chongshi));

                }
            }
        });
    }

}
