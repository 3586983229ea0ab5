/*
 * Switches the visible fragment of a tab bar inside the container view with id tab_host_container.
 * setTabs stores a map from key to TabBean and binds each button's click to selectTabByTag using
 * that button's view tag, so a button's view tag must equal its map key to be found. The first
 * selection of a tab adds its fragment, and later ones hide the current fragment and show the
 * chosen one. setTabs must run before any selection, because the map and FragmentManager start
 * null.
 */
package com.dorrivik.sbpt_user.weight.tabhost;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrivik.sbpt_user.R;

import java.util.Map;

/**
 * @Introduce:tabHost控件,支持tab的个性化定制
 */
public class UITabHost extends LinearLayout {

    private FragmentManager fragmentManager;
    /**
     * Null until the first successful selection, and a fragment is only added while this is null.
     */
    private Fragment currenFragment = null;
    private Map<String, TabBean> fragments;
    private OnTabChangeListener onTabChangeListener = null;

    public UITabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @Annotation：设置 tab 集合及 FragmentManager，并绑定 tab 点击事件
     */
    public void setTabs(Map<String, TabBean> fragments, FragmentManager fragmentManager) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        initTabEvent();
    }

    /**
     * @Annotation：每一个fragment对应的 tabView 的点击事件
     */
    private void initTabEvent() {
        for (Map.Entry<String, TabBean> entry : fragments.entrySet()) {
            // The tag is read once here, so changing the button's tag later does not change which
            // tab its click selects.
            final Object tagObj = entry.getValue().tabButton.getTag();
            if (tagObj == null) {
                // Buttons iterated before the one without a tag already have their click listeners
                // set.
                throw new NullPointerException("tabButton view tag not null !");
            }

            entry.getValue().tabButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabByTag(tagObj.toString());
                }
            });
        }
    }

    /**
     * @Annotation：获取当前选中的 Tab 对应的 Fragment
     */
    public Fragment getCurrenFragment() {
        return currenFragment;
    }

    /**
     * @Annotation：根据tag获取对应的tab
     */
    private TabBean getFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    /**
     * @Annotation：设置选中的 Tab
     */
    public void selectTabByTag(String tag) {

        TabBean fragment = getFragmentByTag(tag);

        // An unknown tag changes nothing, including the button selected states.
        if (fragment == null)
            return;

        // Reselecting the current tab skips the transaction but still refreshes the button states
        // below.
        if (currenFragment != fragment.fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (!fragment.fragment.isAdded()) {
                if (currenFragment == null) {
                    transaction.add(R.id.tab_host_container, fragment.fragment).commit();
                } else {
                    transaction.hide(currenFragment).add(R.id.tab_host_container, fragment.fragment).commit();
                }
            } else {
                transaction.hide(currenFragment).show(fragment.fragment).commit();
            }

            // The listener runs before currenFragment is updated, so getCurrenFragment inside the
            // callback still returns the previous fragment.
            if (onTabChangeListener != null) {
                onTabChangeListener.onTabChanged(fragment);
            }

            currenFragment = fragment.fragment;
        }

        /** 更新各 tabView 的选中状态 */
        selectTabView(tag);
    }

    /**
     * Selects only the button whose map key equals tag and clears every other button.
     */
    private void selectTabView(String tag) {
        for (Map.Entry<String, TabBean> entry : fragments.entrySet()) {
            if (entry.getKey().equals(tag)) {
                entry.getValue().tabButton.setSelected(true);
            } else {
                entry.getValue().tabButton.setSelected(false);
            }
        }
    }

    public interface OnTabChangeListener {

        void onTabChanged(TabBean currentTab);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

}
