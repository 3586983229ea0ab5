/*
 * Shows a text passed in the launching intent under "content" in a single TextView under the wenti
 * title.
 */
package com.dorrivik.sbpt_user.activity.my.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;

public class QuestionDetailActivity extends BaseActivity {
    private String mString;
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.wenti));
        // With no "content" extra this is null, and the TextView shows empty text.
        mString = getIntent().getStringExtra("content");
        mTextView = (TextView) mFindViewUtils.findViewById(R.id.contenTv);
        mTextView.setText(mString);
    }

}
