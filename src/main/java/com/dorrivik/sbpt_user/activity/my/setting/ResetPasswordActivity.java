/*
 * Changes the login password. The old password, the new one and its confirmation are checked
 * locally, the old and new ones are MD5-encoded, and they are sent with the stored uid through
 * PresenterMy. ButterKnife binds the fields in onCreate, initView loads uid and the presenter, and
 * setListener wires the confirm button, whose click runs reset.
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
import com.dorrivik.sbpt_user.reqbean.my.ResetLoginPassReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.oldPass_ed)
    EditText mOldPassEd;

    @BindView(R.id.newPass_ed)
    EditText mNewPassEd;

    @BindView(R.id.morePass_ed)
    EditText mMorePassEd;

    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private String uid;
    /**
     * Holds the text of the old-password field.
     */
    private String tell;
    private String newpass;
    private String morepass;
    private PresenterMy mPresenterMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.chongzhidenglumima));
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
        switch (v.getId()) {
            case R.id.sure_tv:
                reset();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (old empty, new empty, confirmation empty, new differs from
     * confirmation), and the first failure shows its toast and stops. For example, old "a", new
     * "b" and confirmation "c" pass the empty checks and end at the liangcimimabuyiyang toast.
     */
    private void reset() {
        tell = mOldPassEd.getText().toString();
        newpass = mNewPassEd.getText().toString();
        morepass = mMorePassEd.getText().toString();
        // isEmpty counts spaces as content, so a field holding only " " passes.
        if (tell.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.laomimabuweikong));
        } else if (newpass.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.xinmimabuweikong));
        } else if (morepass.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.querenmimabuweikong));
        } else if (!newpass.equals(morepass)) {
            AppToast.showCenterText(getstring(R.string.liangcimimabuyiyang));
        } else {
            try {
                // Only the old and new passwords are encoded and sent, while the confirmation
                // serves only the comparison above. An exception from encoding is printed and no
                // request goes out.
                resetLoginPassword(Md5Util.md5Encode(tell), Md5Util.md5Encode(newpass));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends uid and the two encoded passwords as JSON. Result "0" shows a success toast and closes
     * the screen, and any other result shows the chongshi toast and keeps the typed fields.
     */
    private void resetLoginPassword(String oldpass, String newpass) {
        showWaitDialog();
        ResetLoginPassReq resetLoginPassReq = new ResetLoginPassReq();
        resetLoginPassReq.setUid(uid);
        resetLoginPassReq.setOldpassword(oldpass);
        resetLoginPassReq.setNewpassword(newpass);

        Gson gson = new Gson();
        String toJson = gson.toJson(resetLoginPassReq);
        mPresenterMy.resetLoginPassword(toJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                // The wait dialog is closed on every reply before the result is checked.
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
}
