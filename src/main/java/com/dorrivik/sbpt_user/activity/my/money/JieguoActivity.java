/*
 * Shows a result screen with a titled top bar and one confirm button that closes the activity.
 */
package com.dorrivik.sbpt_user.activity.my.money;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;

public class JieguoActivity extends BaseActivity {
    private TextView mSureTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieguo);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(8, getstring(R.string.jieguo));
        mSureTv = (TextView) mFindViewUtils.findViewById(R.id.sure_tv);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only sure_tv is handled here; every click first reaches BaseActivity's onClick through
        // the super call.
        switch (view.getId()) {
            case R.id.sure_tv:
                finish();
                break;
        }
    }
}
