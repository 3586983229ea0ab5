/*
 * Shows the about page by loading, in a WebView, the URL kept in PreferenceManager.
 */
package com.dorrivik.sbpt_user.activity.my.setting;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

public class AboutActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.guanyuwomen));
        mWebView = (WebView) mFindViewUtils.findViewById(R.id.webView);
        // The URL is read each time the screen opens, so a new value in preferences shows on the
        // next visit.
        String string = PreferenceManager.getInstance().getAboutUrl();
        mWebView.loadUrl(string);
    }
}
