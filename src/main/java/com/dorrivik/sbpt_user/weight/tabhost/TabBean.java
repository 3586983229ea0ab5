package com.dorrivik.sbpt_user.weight.tabhost;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * @Description:单个 tab 的数据，可以定制自己的 tab 样式
 */
public class TabBean {

    public String tag;
    public Fragment fragment;
    /**
     * tabButton must carry a view tag equal to its map key.
     */
    public View tabButton;
}
