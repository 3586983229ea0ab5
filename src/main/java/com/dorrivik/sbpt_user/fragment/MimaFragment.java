/*
 * Runs the password login screen. It checks that phone and password are filled in, then builds a
 * PassLoginReq from the phone, the hashed password, the token loaded in initView and a fixed type,
 * and turns it into JSON with Gson. PresenterUser.passLogin sends that JSON. On a "0" result the
 * user id is saved, registered as the JPush alias and MainActivity replaces the host activity; any
 * other result shows the server's note. initView must run before setListener and any click,
 * because it binds the views, the presenter and the token.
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
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.ForgetPass;
import com.dorrivik.sbpt_user.activity.RegisterActivity;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.user.PassLoginReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

import java.util.Set;

public class MimaFragment extends BaseFragment {
    private EditText mPhoneEd;
    private TextView mLoginTv;
    private EditText mMimaEd;
    private TextView mForgetTv;
    private TextView mRegisterTv;
    private PresenterUser mPresenterUser;
    private String phone;
    private String mima;
    /**
     * Read once in initView and sent with every login from this fragment instance.
     */
    private String token;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mima, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPhoneEd = mFindViewUtils.findViewById(R.id.phone_mima);
        mMimaEd = mFindViewUtils.findViewById(R.id.mima_ed);
        mLoginTv = mFindViewUtils.findViewById(R.id.login_mima);
        mForgetTv = mFindViewUtils.findViewById(R.id.forget);
        mRegisterTv = mFindViewUtils.findViewById(R.id.register);


        mPresenterUser = new PresenterUser();
        token = PreferenceManager.getInstance().getToken();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The fragment is the listener for all three views, and onClick tells them apart by view
        // id.
        mLoginTv.setOnClickListener(this);
        mForgetTv.setOnClickListener(this);
        mRegisterTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_mima:
                login();
                break;
            case R.id.register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.forget:
                startActivity(new Intent(getActivity(), ForgetPass.class));
                break;

        }
    }

    /**
     * 登录
     */
    private void login() {
        phone = mPhoneEd.getText().toString();
        mima = mMimaEd.getText().toString();
        // The phone is checked before the password, so only the first empty field is reported and
        // no request is sent.
        if (phone.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.shoujhaobuweikong));
            return;
        }
        if (mima.isEmpty()) {
            AppToast.showCenterText(getResources().getString(R.string.mimabunnegweikong));
            return;
        }
        // The wait dialog appears only once validation passes and is hidden first thing in the
        // success callback.
        showWaitDialog();
        PassLoginReq req = new PassLoginReq();
        req.setPhone(phone);
        req.setToken(token);
        // The type field is always sent as the string "1".
        req.setType("1");
        try {
            // Only the md5Encode result of the typed text is put in the request, never the text
            // itself.
            req.setPassword(Md5Util.md5Encode(mima));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(req);
        mPresenterUser.passLogin(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                // Only "0" counts as a successful login; every other result code is shown to the
                // user through getResultNote.
                if (bean.getResult().equals("0")) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                    PreferenceManager.getInstance().setUid(bean.uid);
                    // The user id is used as the push alias, and the callback only logs the
                    // returned code, alias and tag set.
                    JPushInterface.setAlias(getActivity(), bean.uid, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            Log.d("JFX_MainActivity", "设置别名的结果为=" + i + ",arg1=" + s + ",arg2=" + set);


                        }
                    });
                } else {
                    AppToast.showCenterText(bean.getResultNote());
                }
            }
        });
    }
}
