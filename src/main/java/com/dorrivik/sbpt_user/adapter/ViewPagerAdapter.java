/*
 * Fragment pager adapter over a copied list of fragments that can replace the whole set. update
 * swaps the list and triggers a refresh. getItemPosition then reports fragments no longer present
 * as POSITION_NONE, and destroyItem detaches only those, keeping the rest attached.
 */
package com.dorrivik.sbpt_user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dorrivik.sbpt_user.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        if (fragments != null) {
            mFragmentList.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return position >= 0 && position < getCount() ? mFragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the fragment instance rather than its index, so a fragment that moves during
        // update keeps the same id.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragmentList.indexOf(object);
        // A fragment still present reports its new index; removed ones report POSITION_NONE so the
        // pager drops their pages.
        return index >= 0 ? index : POSITION_NONE;
    }

    /**
     * Fragments still in the list are not detached when their pages leave the retained range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!mFragmentList.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    public void update(List<BaseFragment> fragments) {
        mFragmentList.clear();
        if (fragments != null) {
            mFragmentList.addAll(fragments);
        }
        notifyDataSetChanged();
    }
}
