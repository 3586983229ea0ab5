/*
 * Confirmation screen shown after a complaint is accepted; its sure_tv button closes the screen.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;

public class TousuJieguoActivity extends BaseActivity {
    private TextView mSureTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_jieguo);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(8, getstring(R.string.jieguo));
        mSureTv = mFindViewUtils.findViewById(R.id.sure_tv);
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
                // The form closed itself before opening this screen, so finishing returns to the
                // screen below the form.
                finish();
                break;
        }
    }
}
