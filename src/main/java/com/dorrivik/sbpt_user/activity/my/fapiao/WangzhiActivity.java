/*
 * Shows a web page in a WebView under a title bar that carries the company-website string. The
 * address is read from PreferenceManager when initView runs, and the page is loaded only at that
 * moment.
 */
package com.dorrivik.sbpt_user.activity.my.fapiao;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * 公司网址页面，发票详情点击网址进入；显示登录页拉取的 aboutUrl。
 */
public class WangzhiActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangzhi);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.gongsiwangzhi));
        mWebView = mFindViewUtils.findViewById(R.id.webView);
        // No WebViewClient or settings are applied here, so the WebView runs with its default
        // behaviour for links and scripts.
        mWebView.loadUrl(PreferenceManager.getInstance().getAboutUrl());
    }
}
