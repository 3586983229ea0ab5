/*
 * Main screen hosting three bottom tabs. initView builds one TabBean per tab, pairing a tag, a new
 * fragment and the tab's button view from the layout. It then hands the map to UITabHost together
 * with the support fragment manager and selects "home".
 */
package com.dorrivik.sbpt_user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.fragment.DingdanFragment;
import com.dorrivik.sbpt_user.fragment.HomeFragment;
import com.dorrivik.sbpt_user.fragment.MyFragment;
import com.dorrivik.sbpt_user.weight.tabhost.TabBean;
import com.dorrivik.sbpt_user.weight.tabhost.UITabHost;

import java.util.HashMap;
import java.util.Map;

/**
 * 主界面：底部三个 tab（首页 / 订单 / 我的），由 UITabHost 把对应的 Fragment 切换到 tab_host_container。
 */
public class MainActivity extends BaseActivity {
    private UITabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        super.initView();
        mTabHost = mFindViewUtils.findViewById(R.id.tab_host);

        // A HashMap keeps no insertion order, so nothing here fixes the order of the tabs.
        Map<String, TabBean> tabs = new HashMap<>();
        // 每个 tab 的 key 与布局里 tab 视图的 tag 一致
        tabs.put("home", creatTab("home", new HomeFragment(), mFindViewUtils.findViewById(R.id.tab_home)));
        tabs.put("dingdan", creatTab("dingdan", new DingdanFragment(), mFindViewUtils.findViewById(R.id.tab_dingdan)));
        tabs.put("my", creatTab("my", new MyFragment(), mFindViewUtils.findViewById(R.id.tab_my)));

        // Each call to initView creates new fragment instances for all three tabs.
        mTabHost.setTabs(tabs, getSupportFragmentManager());
        //默认显示首页
        mTabHost.selectTabByTag("home");
    }

    /**
     * Fills the public fields of a TabBean without any checks, so a null fragment or view is
     * passed through unchanged.
     */
    private TabBean creatTab(String tag, Fragment fragment, View tabButton) {
        TabBean tabBean = new TabBean();
        tabBean.tag = tag;
        tabBean.fragment = fragment;
        tabBean.tabButton = tabButton;
        return tabBean;
    }
}
