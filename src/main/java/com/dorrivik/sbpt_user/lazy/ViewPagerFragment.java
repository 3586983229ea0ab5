/*
 * Builds the order screen's tabbed pager. initView creates six SubFragment pages for type codes
 * "0" to "5", pairs them with titles from a string array, and links a TabLayout to the ViewPager.
 * The starting page comes from getInstance, which stores it in mPosition before the fragment is
 * shown.
 */
package com.dorrivik.sbpt_user.lazy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单页：TabLayout + ViewPager，六个 SubFragment 分别对应 全部、待接单、进行中、待评价、已完成、退款/售后
 * （类型 "0" 到 "5"，标题来自 R.array.titles），和 OrderAct 相同。
 */
public class ViewPagerFragment extends BaseFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * 初始显示的页
     */
    private int mPosition;

    /**
     * Any position is accepted. Values outside 0 to 5 are left to ViewPager.setCurrentItem, which
     * clamps them into range.
     */
    public static ViewPagerFragment getInstance(int position) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.mPosition = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_view_pager, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTabLayout = mFindViewUtils.findViewById(R.id.mPagerTabLayout);
        mViewPager = mFindViewUtils.findViewById(R.id.mPagerViewPager);

        List<Fragment> fragments = new ArrayList<>();
        // The array needs six entries in page order, since ViewPagerAdapter reads each title by
        // the page's index.
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.titles));

        // The order of these calls sets the tab order, and each string is the type code that page
        // loads.
        fragments.add(SubFragment.getInstance("0"));
        fragments.add(SubFragment.getInstance("1"));
        fragments.add(SubFragment.getInstance("2"));
        fragments.add(SubFragment.getInstance("3"));
        fragments.add(SubFragment.getInstance("4"));
        fragments.add(SubFragment.getInstance("5"));

        // 页面嵌在 Fragment 里，用 childFragmentManager
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, which is why the
        // adapter is set first.
        mTabLayout.setupWithViewPager(mViewPager);
        // MODE_FIXED spreads all six tabs across the width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置标签模式
        // This runs after the tabs are linked, so the selected tab follows the page change.
        mViewPager.setCurrentItem(mPosition);
    }
}
