/*
 * Lets a user sign in with a phone number and a one-time SMS code. The get-code button sends a
 * signed request through PresenterUser. On success it starts a countdown on that button and
 * disables it, and the finish listener later re-enables it. The login button posts phone, code,
 * type "2" and the stored token. On result "0" it opens MainActivity, saves the returned uid,
 * closes the host activity and registers the uid as the JPush alias. A second path through
 * SinchVerification formats the number as E.164 and reports each start or verification outcome as
 * a toast.
 */
package com.dorrivik.sbpt_user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.user.SendSmsCodeReq;
import com.dorrivik.sbpt_user.reqbean.user.SmsLoginReq;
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

public class DuanxinFragment extends BaseFragment {
    private TextView mHuoquYanzhengmaTv;
    /**
     * Application key handed to the SinchVerification config built in iniSms.
     */
    public static final String Sinch_key = "YOUR_SINCH_APPLICATION_KEY";
    private EditText mPhoneEd;
    private EditText mYanzhengNumEd;
    private TextView mLoginTv;
    /**
     * Built in initView, started only after the server confirms a code was sent, and cancelled in
     * onDestroy.
     */
    CountDownButtonHelper helper;
    private PresenterUser mPresenterUser;
    /**
     * Set only by login; the get-code branch of onClick reads the phone into its own local
     * variable instead.
     */
    private String phone;
    private String yanzhengma;
    /**
     * Read once in setData and sent unchanged with every login request, so a token stored later is
     * not used until setData runs again.
     */
    private String token;
    Verification verification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_duanxin, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mHuoquYanzhengmaTv = mFindViewUtils.findViewById(R.id.huoquyanzhengma);
        mPhoneEd = mFindViewUtils.findViewById(R.id.phone_duanxin);
        mYanzhengNumEd = mFindViewUtils.findViewById(R.id.yanzhengma);
        mLoginTv = mFindViewUtils.findViewById(R.id.login_duanxin);
        // The helper drives the button text during the countdown; the finish listener below puts
        // back the original label and re-enables the button that getMsg disabled.
        helper = new CountDownButtonHelper(mHuoquYanzhengmaTv, getString(R.string.daojishi), 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mHuoquYanzhengmaTv.setText(getString(R.string.huoquyanzhengma));
                mHuoquYanzhengmaTv.setEnabled(true);
            }
        });
        // One presenter serves both sendSmsCode and smsLogin.
        mPresenterUser = new PresenterUser();
    }

    @Override
    protected void setData() {
        super.setData();
        token = PreferenceManager.getInstance().getToken();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both buttons route to onClick through this fragment as the listener.
        mLoginTv.setOnClickListener(this);
        mHuoquYanzhengmaTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.huoquyanzhengma:
                // An empty number shows a toast and sends nothing; otherwise getMsg requests a
                // code for it.
                String phone = mPhoneEd.getText().toString();
                if (phone.isEmpty()) {
                    AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
                }else {
                    getMsg(phone);
                }
                break;
            case R.id.login_duanxin:
                login();
                break;
        }
    }

    /**
     * Checks the phone first and then the code, and each empty field shows its own toast and
     * stops; if both are empty only the phone message appears.
     */
    private void login() {
        phone = mPhoneEd.getText().toString();
        yanzhengma = mYanzhengNumEd.getText().toString();
        if (phone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
        } else if (yanzhengma.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.yanzhengmabuweikong));
        } else {
            // The wait dialog is hidden first thing in the success callback, whatever the result.
            showWaitDialog();
            SmsLoginReq smsLoginReq = new SmsLoginReq();
            smsLoginReq.setSmsCode(yanzhengma);
            smsLoginReq.setPhone(phone);
            smsLoginReq.setType("2");
            smsLoginReq.setToken(token);
            String json = new Gson().toJson(smsLoginReq);
            mPresenterUser.smsLogin(json, new IViewSuccess<BaseBean>() {
                @Override
                public void success(BaseBean bean) {
                    hideWaitDialog();
                    // Result "0" is treated as a successful login; any other result falls through
                    // to the note checks below.
                    if (bean.getResult().equals("0")) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        PreferenceManager.getInstance().setUid(bean.uid);
                        getActivity().finish();
                        // The callback only logs the alias result code, alias and tag set; a
                        // failed alias does not undo the login.
                        JPushInterface.setAlias(getActivity(), bean.uid, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Log.d("JFX_MainActivity", "设置别名的结果为=" + i + ",arg1=" + s + ",arg2=" + set);
                            }
                        });
                    } else if (bean.getResultNote().equals("验证码错误")) {
                        // Reached when the result is not "0" and the note equals that fixed
                        // string, which is swapped for the localized toast75; any other note is
                        // shown to the user as received.
                        AppToast.showCenterText(getString(R.string.toast75));

                    } else {
                        AppToast.showCenterText(bean.getResultNote());

                    }
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has built the helper;
        // cancle stops the countdown.
        if (helper != null) {
            helper.cancle();
        }
    }
    /**
     * Formats the raw number to E.164 using the device's default country ISO, creates an SMS
     * verification with that number and the listener, then starts it; all outcomes arrive in the
     * listener.
     */
    private void iniSms(String phone) {
        verification = SinchVerification.createSmsVerification(SinchVerification.config().applicationKey(Sinch_key).context(getActivity()).build(), PhoneNumberUtils.formatNumberToE164(phone, PhoneNumberUtils.getDefaultCountryIso(getActivity())), listener);
        verification.initiate();
    }
    /**
     * Maps each Sinch outcome to a toast by instanceof checks in order, so the final else catches
     * every other exception type. onVerified and onVerificationFallback do nothing, and a
     * CodeInterceptionException shows no message.
     */
    VerificationListener listener = new VerificationListener() {
        @Override
        public void onInitiated(InitiationResult initiationResult) {
            AppToast.showCenterText(getString(R.string.fasongyanzhengma));
        }

        @Override
        public void onInitiationFailed(Exception exception) {
            if (exception instanceof InvalidInputException) {
                // Incorrect number provided
                AppToast.showCenterText("Incorrect number provided");
            } else if (exception instanceof ServiceErrorException) {
                // Sinch service error
                AppToast.showCenterText("Sinch service error");
            } else {
                // In case of no connectivity
                AppToast.showCenterText("UnknownHostException in case of network error");
            }
        }

        @Override
        public void onVerified() {
        }

        @Override
        public void onVerificationFailed(Exception exception) {
            if (exception instanceof InvalidInputException) {
                // Incorrect number or code provided
                AppToast.showCenterText("Incorrect number or code provided");
            } else if (exception instanceof CodeInterceptionException) {
                // Intercepting the verification code automatically failed; nothing is shown
            } else if (exception instanceof IncorrectCodeException) {
                // The verification code provided was incorrect
                AppToast.showCenterText("The verification code provided was incorrect");
            } else if (exception instanceof ServiceErrorException) {
                // Sinch service error
                AppToast.showCenterText("Sinch service error");
            } else {
                // In case of no connectivity
                AppToast.showCenterText("UnknownHostException in case of network error");
            }
        }

        @Override
        public void onVerificationFallback() {
        }
    };

    private void getMsg(String phone) {

        showWaitDialog();
        SendSmsCodeReq sendSmsCodeReq = new SendSmsCodeReq();
        sendSmsCodeReq.setPhone(phone);
        // The signature is the MD5 of the phone digits followed directly by AppConfig.SIGN; for
        // phone "123" it is Md5Util.encode("123" + AppConfig.SIGN).
        String sig = Md5Util.encode(phone + AppConfig.SIGN);
        sendSmsCodeReq.setSign(sig);
        String json = new Gson().toJson(sendSmsCodeReq);
        mPresenterUser.sendSmsCode(json, new IViewSuccess<BaseBean>() {

            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    // The countdown starts and the button is disabled only on result "0"; any
                    // other result leaves the button enabled so the user can ask again.
                    helper.start();
                    mHuoquYanzhengmaTv.setEnabled(false);
                    AppToast.showCenterText(getString(R.string.fasongyanzhengma));
                }else {
                    AppToast.showCenterText(getString(R.string.fasongyanzhengma1));
                }
            }

        });
    }
}
