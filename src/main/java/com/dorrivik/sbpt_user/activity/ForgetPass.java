/*
 * Resets a password using a phone number and an SMS code. Tapping mHuoquTv sends a signed SMS-code
 * request, and on success the countdown helper keeps that button disabled until it finishes.
 * Tapping mSureTv validates the four input fields, hashes the new password with Md5Util.md5Encode
 * and sends phone, hash and code through PresenterUser.forgetPassword. A zero result closes the
 * screen; any other result shows the server's note.
 */
package com.dorrivik.sbpt_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.user.ForgetPassReq;
import com.dorrivik.sbpt_user.reqbean.user.SendSmsCodeReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.CountDownButtonHelper;
import com.dorrivik.sbpt_user.utils.Md5Util;

public class ForgetPass extends BaseActivity {

    private TextView mSureTv;
    private EditText mPhoneEd, mMorePassEd, mNewPassEd, mYanzhengmaEd;
    private TextView mHuoquTv;

    private PresenterUser mPresenterUser;
    CountDownButtonHelper helper;
    private String phone, yanzhengma, newpass, morepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getResources().getString(R.string.shengfen));
        mPhoneEd = mFindViewUtils.findViewById(R.id.phone_ed);
        mYanzhengmaEd = mFindViewUtils.findViewById(R.id.yanzhengma_ed);
        mNewPassEd = mFindViewUtils.findViewById(R.id.newPass_ed);
        mMorePassEd = mFindViewUtils.findViewById(R.id.more_ed);
        mHuoquTv = mFindViewUtils.findViewById(R.id.huoqu_tv);
        mSureTv = mFindViewUtils.findViewById(R.id.sure_tv);
        // On finish the label is restored and the button re-enabled, undoing the disable applied
        // in getMsg.
        helper = new CountDownButtonHelper(mHuoquTv, getString(R.string.daojishi), 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mHuoquTv.setText(getString(R.string.huoquyanzhengma));
                mHuoquTv.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by getMsg.
        if (helper != null) {
            helper.cancle();
        }
    }

    @Override
    protected void setData() {
        super.setData();
        // Tijiao and getMsg both reach mPresenterUser, so it must be created before those clicks
        // are handled.
        mPresenterUser = new PresenterUser();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSureTv.setOnClickListener(this);
        mHuoquTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sure_tv:
                Tijiao();
                break;
            case R.id.huoqu_tv:
                sendSmsCode();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty new or repeat password shows the
     * same message, and "abc" vs "abd" shows the mismatch message and sends nothing.
     */
    private void Tijiao() {
        phone = mPhoneEd.getText().toString();
        yanzhengma = mYanzhengmaEd.getText().toString();
        newpass = mNewPassEd.getText().toString();
        morepass = mMorePassEd.getText().toString();
        if (phone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
            return;
        } else if (yanzhengma.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.yanzhengmabuweikong));
            return;
        } else if (newpass.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.mimabunnegweikong));
            return;
        } else if (morepass.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.mimabunnegweikong));
            return;
        } else if (!newpass.equals(morepass)) {
            AppToast.showCenterText(getResources().getString(R.string.mimabuyizhi));
            return;
        } else {
            // If md5Encode throws, the stack trace is printed and no request is sent or toast
            // shown.
            try {
                ForgetReq(phone, Md5Util.md5Encode(newpass), yanzhengma);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The password argument is already hashed; the wait dialog is dismissed only in the success
     * callback.
     */
    private void ForgetReq(String phone, String password, String smsCode) {
        showWaitDialog();
        ForgetPassReq req = new ForgetPassReq();
        req.setPhone(phone);
        req.setPassword(password);
        req.setSmsCode(smsCode);

        String json = new Gson().toJson(req);
        mPresenterUser.forgetPassword(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Success closes the screen without a toast; a failure keeps the user here with
                // the server's note.
                if (baseBean.getResult().equals("0")) {
                    finish();
                } else {
                    AppToast.showCenterText(baseBean.getResultNote());

                }
            }
        });
    }

    private void sendSmsCode() {
        String phone = mPhoneEd.getText().toString();
        // Reads the field directly, so the cached phone from Tijiao is not used here.
        if (phone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
            return;
        } else {
            getMsg(phone);
        }
    }

    private void getMsg(String phone) {
        showWaitDialog();

        SendSmsCodeReq req = new SendSmsCodeReq();
        req.setPhone(phone);
        // The sign is Md5Util.encode of the phone followed by AppConfig.SIGN, the same scheme
        // BindActivity uses.
        req.setSign(Md5Util.encode(phone + AppConfig.SIGN));

        String json = new Gson().toJson(req);
        mPresenterUser.sendSmsCode(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Only result "0" disables the button and starts the countdown; otherwise it stays
                // clickable for another try.
                if (baseBean.getResult().equals("0")) {
                    helper.start();
                    mHuoquTv.setEnabled(false);
                    AppToast.showCenterText(getString(R.string.fasongyanzhengma));
                } else {
                    AppToast.showCenterText(getString(R.string.fasongyanzhengma1));
                }

            }
        });
    }

}
