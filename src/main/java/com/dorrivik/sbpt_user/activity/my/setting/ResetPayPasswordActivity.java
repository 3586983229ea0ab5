/*
 * Lets a signed-in user change the pay password. When the confirm button is tapped, three text
 * fields are read and checked in turn. The old and new entries are then MD5-hashed and sent
 * through PresenterMy as a JSON "resetPayPassword" command. initView must run before any tap,
 * because it creates the presenter and reads the uid from PreferenceManager that goes into the
 * request. A wait dialog covers the call, and the screen closes only when the reply's result is
 * "0".
 */
package com.dorrivik.sbpt_user.activity.my.setting;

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
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.ResetPayPassReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * Function:重置支付密码
 */

public class ResetPayPasswordActivity extends BaseActivity {


    @BindView(R.id.tell_ed)
    EditText mTellEd;
    @BindView(R.id.newPass_ed)
    EditText mNewPassEd;
    @BindView(R.id.morepass_ed)
    EditText mMorepassEd;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private PresenterMy mPresenterMy;
    private String uid;
    private String tell, newpass, morepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.chongzhizhifumima));
        mPresenterMy = new PresenterMy();
        // The uid is read once here, so the request carries whatever was stored when the screen
        // opened.
        uid = PreferenceManager.getInstance().getUid();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.sure_tv:
                reset();
                break;
        }
    }
    /**
     * Checks run in order and only the first failing one shows its message. For example, old "a",
     * new "123" and confirm "124" pass the empty checks but fail the match check, and nothing is
     * sent.
     */
    private void reset(){
        // The text of mTellEd is the value later hashed and sent as the old password.
        tell=mTellEd.getText().toString();
        newpass=mNewPassEd.getText().toString();
        morepass=mMorepassEd.getText().toString();
        if(tell.isEmpty()){
            AppToast.showCenterText(getstring(R.string.laomimabuweikong));
        }
        else if(newpass.isEmpty()){
            AppToast.showCenterText(getstring(R.string.xinmimabuweikong));
        }
        else if(morepass.isEmpty()){
            AppToast.showCenterText(getstring(R.string.querenmimabuweikong));
        }
        else if(!newpass.equals(morepass)){
            AppToast.showCenterText(getstring(R.string.liangcimimabuyiyang));
        }
        else{
            // If hashing or sending throws, the stack trace is printed and the user sees no
            // message.
            try {
                resetPayPassword(Md5Util.md5Encode(tell),Md5Util.md5Encode(newpass));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void resetPayPassword(String pass1, String pass2) {
        showWaitDialog();
        ResetPayPassReq resetPayPassReq = new ResetPayPassReq();
        resetPayPassReq.setCmd("resetPayPassword");
        resetPayPassReq.setUid(uid);
        resetPayPassReq.setOldpassword(pass1);
        resetPayPassReq.setNewpassword(pass2);
        // Gson writes the request's fields as JSON, and the presenter receives only this string.
        String content = new Gson().toJson(resetPayPassReq);
        mPresenterMy.resetPayPassword(content, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                // Any result other than "0" leaves the screen open so the user can try again.
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
}
