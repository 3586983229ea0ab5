/*
 * Keeps one root view and fetches its descendants, cast to whatever type the caller expects.
 */
package com.dorrivik.sbpt_user.utils;

import android.view.View;

/**
 * 在给定的根布局里查找控件，返回类型由调用处推断，省去强转。
 */
public class FindViewUtils {

    private View mView;

    public FindViewUtils(View view) {
        mView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Because of type erasure, a wrong T only fails as a ClassCastException at the caller's
        // assignment.
        return (T) mView.findViewById(id);
    }
}
