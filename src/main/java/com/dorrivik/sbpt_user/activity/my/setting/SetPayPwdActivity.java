/*
 * Sets a user's first pay password. When the confirm button is tapped, two entries are checked to
 * be filled and equal, hashed with MD5, and sent through PresenterMy as an "addPayPassword" JSON
 * command. The presenter and the uid from PreferenceManager are set up in initView and must exist
 * before the tap. A wait dialog shows during the call, and the activity finishes only when the
 * result is "0".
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
 * function:设置第一次支付密码
 */
public class SetPayPwdActivity extends BaseActivity {

    @BindView(R.id.newPass_ed)
    EditText mNewPassEd;
    @BindView(R.id.morepass_ed)
    EditText mMorepassEd;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private PresenterMy mPresenterMy;
    private String uid;
    private String newpass, morepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.shezhipwd));
        // Read once at setup, so the request carries this stored uid.
        uid = PreferenceManager.getInstance().getUid();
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
        switch (v.getId()){
            case R.id.sure_tv:
                set();
                break;
        }
    }

    /**
     * Only the first failing check shows its message. For example, new "1234" with an empty
     * confirm shows the confirm-field message. An entry of " " counts as filled, since only
     * isEmpty is tested.
     */
    private void set(){
        newpass=mNewPassEd.getText().toString();
        morepass=mMorepassEd.getText().toString();
        if(newpass.isEmpty()){
            AppToast.showCenterText(getstring(R.string.xinmimabuweikong));
        }
        else if(morepass.isEmpty()){
            AppToast.showCenterText(getstring(R.string.querenmimabuweikong));
        }
        else if(!newpass.equals(morepass)){
            AppToast.showCenterText(getstring(R.string.liangcimimabuyiyang));
        }
        else{
            try {
                // Nothing is sent if hashing throws; the exception is only printed.
                setPwd(Md5Util.md5Encode(newpass));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void setPwd(String pass) {
        showWaitDialog();
        ResetPayPassReq resetPayPassReq = new ResetPayPassReq();
        resetPayPassReq.setUid(uid);
        resetPayPassReq.setCmd("addPayPassword");
        // The same hash fills both repassword and newpassword, since the two entries were already
        // found equal.
        resetPayPassReq.setRepassword(pass);
        resetPayPassReq.setNewpassword(pass);
        String content = new Gson().toJson(resetPayPassReq);
        mPresenterMy.setPayPwd(content, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                // On any other result the screen stays open so the user can retry.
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
