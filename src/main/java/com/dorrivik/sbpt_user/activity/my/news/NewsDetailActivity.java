/*
 * Shows one message's title, time and detail text, taken from the News that the launching intent
 * carries under "data".
 */
package com.dorrivik.sbpt_user.activity.my.news;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.my.NewsBean;

public class NewsDetailActivity extends BaseActivity {
    private NewsBean.News mNews;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binds the three annotated TextViews, so it must come after setContentView, once the
        // views exist.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.wodexiaoxi));
        // setData reads mNews, so it depends on initView having stored it first.
        mNews = (NewsBean.News) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void setData() {
        super.setData();
        mTitleTv.setText(mNews.getMessageTitle());
        mTimeTv.setText(mNews.getMessageTime());
        mContentTv.setText(mNews.getMessageDetail());
    }
}
