/*
 * Binds a phone number to a third-party login whose openId and thirdType arrive as intent extras.
 * Tapping mHuoquTv checks the phone field and sends a signed SMS-code request through
 * PresenterUser. When that request succeeds, the countdown helper keeps the button disabled until
 * it finishes. Tapping mSureTv checks that the phone and code fields are filled, then Bind posts a
 * bindPhone request. A zero result stores the returned uid, posts a login event, opens
 * MainActivity and sets the uid as the JPush alias. A separate Sinch SMS verification, built in
 * iniSms, reports through listener, whose onVerified also calls Bind.
 */
package com.dorrivik.sbpt_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.user.RegistReq;
import com.dorrivik.sbpt_user.reqbean.user.SendSmsCodeReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.CountDownButtonHelper;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.sinch.verification.CodeInterceptionException;
import com.sinch.verification.IncorrectCodeException;
import com.sinch.verification.InitiationResult;
import com.sinch.verification.InvalidInputException;
import com.sinch.verification.PhoneNumberUtils;
import com.sinch.verification.ServiceErrorException;
import com.sinch.verification.SinchVerification;
import com.sinch.verification.Verification;
import com.sinch.verification.VerificationListener;

import java.util.Set;

public class BindActivity extends BaseActivity {

    /**
     * Created and initiated in iniSms; its outcome is delivered to listener rather than read from
     * this field.
     */
    Verification verification;
    //平台的key
    public static final String Sinch_key = "YOUR_SINCH_APPLICATION_KEY";


    private TextView mSureTv;
    private EditText mPhoneEd, mMorePassEd, mNewPassEd, mYanzhengmaEd;
    private TextView mHuoquTv;

    private PresenterUser mPresenterUser;
    CountDownButtonHelper helper;
    /**
     * Bind reads phone and yanzhengma from these fields rather than from the views, so register
     * must set them before Bind runs.
     */
    private String phone, yanzhengma, newpass, morepass, token, openId, thirdType;
    private EditText mYaoqingrenphoneEd;
    private String yaoqingren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.bind));
        // Both extras go into the bind request unchanged; a missing extra is null, and Gson leaves
        // null fields out of the JSON by default.
        openId = getIntent().getStringExtra("openId");
        thirdType = getIntent().getStringExtra("thirdType");
        mPhoneEd = mFindViewUtils.findViewById(R.id.phone_ed);
        mYanzhengmaEd = mFindViewUtils.findViewById(R.id.yanzhengma_ed);
        mNewPassEd = mFindViewUtils.findViewById(R.id.newPass_ed);
        mMorePassEd = mFindViewUtils.findViewById(R.id.more_ed);
        mHuoquTv = mFindViewUtils.findViewById(R.id.huoqu_tv);
        mSureTv = mFindViewUtils.findViewById(R.id.sure_tv);
        mYaoqingrenphoneEd = mFindViewUtils.findViewById(R.id.yaoqingrenphone_ed);
        // The finish listener restores the label and re-enables mHuoquTv, undoing the disable
        // applied when a code send succeeds.
        helper = new CountDownButtonHelper(mHuoquTv, getstring(R.string.daojishi), 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mHuoquTv.setText(getstring(R.string.huoquyanzhengma));
                mHuoquTv.setEnabled(true);
            }
        });

        token = PreferenceManager.getInstance().getToken();

    }

    @Override
    protected void setData() {
        super.setData();
        // getMsg and Bind both call mPresenterUser, so it must exist before a click reaches them.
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
                register();
                break;
            case R.id.huoqu_tv:
                sendSmsCode();
                break;
        }
    }

    /**
     * Only emptiness is checked: an empty field shows a toast and sends nothing, while any other
     * text, such as "12345", goes to getMsg exactly as typed.
     */
    private void sendSmsCode() {
        String phone = mPhoneEd.getText().toString();
        if (phone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
            return;
        } else {
            getMsg(phone);      //网络请求

        }
    }

    /**
     * The checks run in order and stop at the first empty field, so with both fields empty only
     * the phone message appears.
     */
    private void register() {
        phone = mPhoneEd.getText().toString();
        yanzhengma = mYanzhengmaEd.getText().toString();
        if (phone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
            return;
        } else if (yanzhengma.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.yanzhengmabuweikong));
            return;
        } else {
            Bind();
        }
    }

    private void Bind() {
        // Builds the request from the cached fields plus AppConfig.Area; the wait dialog is
        // dismissed only inside the success callback.
        showWaitDialog();
        RegistReq req = new RegistReq();
        req.setCmd("bindPhone");
        req.setPhone(phone);
        req.setSmsCode(yanzhengma);
        req.setOpenid(openId);
        req.setThirdType(thirdType);
        req.setCity(AppConfig.Area);

        String json = new Gson().toJson(req);
        mPresenterUser.bind(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    // Storing the uid first matters because the alias call below reads it back
                    // from PreferenceManager.
                    PreferenceManager.getInstance().setUid(baseBean.uid);       //保存用户id
                    AppToast.showCenterText(getString(R.string.zucecg1));
                    mRxManager.post("login", "aa");
                    startActivity(new Intent(getApplication(), MainActivity.class));
                    finish();
                    // The alias is requested after finish(); its result code and echoed values are
                    // only logged.
                    JPushInterface.setAlias(getApplication(), PreferenceManager.getInstance().getUid(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            Log.d("JFX_MainActivity", "设置别名的结果为=" + i + ",arg1=" + s + ",arg2=" + set);
                        }
                    });
                } else if (baseBean.getResultNote().equals("系统繁忙")) {
                    // Only a failure note equal to this exact server text is replaced by a
                    // localized toast; any other note is shown verbatim.
                    AppToast.showCenterText(getstring(R.string.toast74));
                } else {
                    AppToast.showCenterText(baseBean.getResultNote());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            // Stops a countdown that getMsg or onInitiated may have started.
            helper.cancle();
        }
    }

    /**
     * Sinch callbacks: a started verification starts the same countdown as a successful getMsg,
     * and a verified number goes straight to Bind.
     */
    VerificationListener listener = new VerificationListener() {
        @Override
        public void onInitiated(InitiationResult initiationResult) {
            AppToast.showCenterText(getString(R.string.fasongyanzhengma));
            helper.start();
            mHuoquTv.setEnabled(false);
        }

        @Override
        public void onInitiationFailed(Exception e) {
            // Invalid input and service errors get their own messages; every other exception falls
            // through to the network-error text.
            if (e instanceof InvalidInputException) {
                AppToast.showCenterText("Incorrect number provided");
            } else if (e instanceof ServiceErrorException) {
                AppToast.showCenterText("Sinch service error");
            } else {
                AppToast.showCenterText("UnknownHostException in case of network error");
            }
        }

        @Override
        public void onVerified() {
            Bind();
        }

        @Override
        public void onVerificationFallback() {

        }

        @Override
        public void onVerificationFailed(Exception e) {
            if (e instanceof InvalidInputException) {
                AppToast.showCenterText("Incorrect number or code provided");
            } else if (e instanceof CodeInterceptionException) {
                // An interception failure returns without a toast, unlike every other failure
                // type.
                return;
            } else if (e instanceof IncorrectCodeException) {
                AppToast.showCenterText("The verification code provided was incorrect");
            } else if (e instanceof ServiceErrorException) {
                AppToast.showCenterText("Sinch service error");
            } else {
                AppToast.showCenterText("UnknownHostException in case of network error");
            }
        }
    };

    /**
     * The typed number is converted to E.164 using the device's default country ISO, so a number
     * without a country prefix takes that country's code.
     */
    private void iniSms(String s) {
        verification = SinchVerification.createSmsVerification(SinchVerification
                        .config()
                        .applicationKey(Sinch_key)
                        .context(getApplication())
                        .build(),
                PhoneNumberUtils.formatNumberToE164(s, PhoneNumberUtils.getDefaultCountryIso(getApplication())), listener);
        verification.initiate();
    }

    private void getMsg(String phone) {
        showWaitDialog();

        SendSmsCodeReq req = new SendSmsCodeReq();
        req.setPhone(phone);
        // The sign is Md5Util.encode of the phone followed by AppConfig.SIGN; for "5551234" the
        // input is "5551234" + SIGN.
        req.setSign(Md5Util.encode(phone + AppConfig.SIGN));

        String json = new Gson().toJson(req);
        mPresenterUser.sendSmsCode(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Logs the whole response as JSON before the result is checked.
                Log.e("验证码", new Gson().toJson(baseBean));
                // Only result "0" starts the countdown and disables the button; any other result
                // leaves it clickable and shows a generic failure toast.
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
