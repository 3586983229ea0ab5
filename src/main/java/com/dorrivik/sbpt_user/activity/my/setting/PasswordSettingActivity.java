/*
 * Security settings menu with two rows: one opens ResetPayPasswordActivity and the other opens
 * ResetPasswordActivity. The rows are found in initView and wired in setListener, so the listeners
 * need initView to have run first.
 */
package com.dorrivik.sbpt_user.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;

public class PasswordSettingActivity extends BaseActivity {


    private LinearLayout mZhifuLL;
    private LinearLayout mLoginLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.anquanshezhi));
        mZhifuLL = (LinearLayout) mFindViewUtils.findViewById(R.id.zhifu_ll);
        mLoginLL = (LinearLayout) mFindViewUtils.findViewById(R.id.login_ll);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both rows use this activity as their listener, and onClick picks the target screen by
        // view id.
        mZhifuLL.setOnClickListener(this);
        mLoginLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.zhifu_ll:
                startActivity(new Intent(getApplication(), ResetPayPasswordActivity.class));
                break;
            case R.id.login_ll:
                startActivity(new Intent(getApplication(), ResetPasswordActivity.class));
                break;
            default:
                break;
        }
    }
}
