/*
 * Declares the same one-method click callback as AdapterClickBack, but it passes a VVholder
 * instead.
 */
package com.dorrivik.sbpt_user.adapter.callback;

import android.view.View;

import com.dorrivik.sbpt_user.adapter.VVholder;

public interface RAdapterClickBack {
    void onClickBack(View view, int position, VVholder holder);

}
