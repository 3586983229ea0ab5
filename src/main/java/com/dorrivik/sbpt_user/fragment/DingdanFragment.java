package com.dorrivik.sbpt_user.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.lazy.ViewPagerFragment;

public class DingdanFragment extends BaseFragment {
    private RelativeLayout mContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dingdan, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mContainer = mFindViewUtils.findViewById(R.id.mContainer);
        // This uses the child fragment manager, so the container is looked
        // up by id in this fragment's view. Each initView call replaces whatever mContainer
        // currently holds with a fresh pager at index 0.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.mContainer, ViewPagerFragment.getInstance(0));
        transaction.commit();
    }

}
