/*
 * WebView screen that loads the order-notice URL stored in preferences as soon as its views are
 * set up. This class adds no fallback or error handling.
 */
package com.dorrivik.sbpt_user.activity.home;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * 下单须知页面，地址为登录页拉取的 orderUrl。
 */
public class XiandanXuzhiActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiandan_xuzhi);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.xiadanxuzhi));
        mWebView = mFindViewUtils.findViewById(R.id.webView);
        // The URL is read each time the screen is created, so a new value saved in preferences
        // takes effect the next time the screen opens.
        mWebView.loadUrl(PreferenceManager.getInstance().getOrderUrl());
    }
}
