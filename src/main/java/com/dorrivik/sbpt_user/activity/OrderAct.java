/*
 * Order screen showing six SubFragment tabs in a ViewPager bound to a TabLayout, opening on the
 * tab index passed in the "position" extra.
 */
package com.dorrivik.sbpt_user.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.lazy.SubFragment;
import com.dorrivik.sbpt_user.lazy.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderAct extends BaseActivity {

    private int position;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.dingdan));
        mTabLayout = findViewById(R.id.mSubTabLayout);
        mViewPager = findViewById(R.id.mSubViewPager);

        List<Fragment>fragments=new ArrayList<>();

        final List<String> titles =  Arrays.asList(getResources().getStringArray(R.array.titles));

        // Tab i gets status "i"; the titles array is passed alongside in the same order, so it
        // needs one entry per tab.
        fragments.add(SubFragment.getInstance("0"));
        fragments.add(SubFragment.getInstance("1"));
        fragments.add(SubFragment.getInstance("2"));
        fragments.add(SubFragment.getInstance("3"));
        fragments.add(SubFragment.getInstance("4"));
        fragments.add(SubFragment.getInstance("5"));



        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // MODE_FIXED lays out all six tabs at once across the width, without scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置标签模式
        //初始化默认显示的item
        position = getIntent().getIntExtra("position",position);
        mViewPager.setCurrentItem(position);
    }

}
