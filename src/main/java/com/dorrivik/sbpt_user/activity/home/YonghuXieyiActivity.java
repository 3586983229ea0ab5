/*
 * WebView screen whose title and URL come from the intent when given. Each one falls back on its
 * own: a missing title becomes the agreement-and-privacy string, and a missing URL becomes the
 * protocol URL stored in preferences.
 */
package com.dorrivik.sbpt_user.activity.home;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * 用户协议 / 隐私政策页面。可选参数 title、url（价格明细、计价标准）；
 * 不带参数时显示登录页拉取的协议地址。
 */
public class YonghuXieyiActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yonghu_xieyi);
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // For example, a caller that passes only "url" gets that page under the default title.
        // Only null triggers the fallback, so an empty string is used as it is.
        if (title == null) {
            title = getstring(R.string.xieyiyuzhengce);
        }
        if (url == null) {
            url = PreferenceManager.getInstance().getProtocolUrl();
        }
        initTopTitleBar(0, title);
        mWebView = mFindViewUtils.findViewById(R.id.webView);
        mWebView.loadUrl(url);
    }
}
