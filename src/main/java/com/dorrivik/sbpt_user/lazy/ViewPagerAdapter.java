/*
 * Feeds a ViewPager from two parallel lists. getItem and getCount read the fragment list, and
 * getPageTitle reads the title at the same index.
 */
package com.dorrivik.sbpt_user.lazy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单分类的 ViewPager 适配器，每页一个 Fragment，标题供 TabLayout 显示。
 * fragments 和 titles 的数量、顺序要一致。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference, so later changes to them change what the pager sees.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles is shorter than the fragment list.
        return mTitles.get(position);
    }
}
