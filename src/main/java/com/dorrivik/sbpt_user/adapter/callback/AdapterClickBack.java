/*
 * Declares one click callback that receives the clicked view, its position and its ViewHolder.
 */
package com.dorrivik.sbpt_user.adapter.callback;

import android.view.View;

import com.dorrivik.sbpt_user.adapter.ViewHolder;

public interface AdapterClickBack {
    void onClickBack(View view, int position, ViewHolder holder);

}
