/*
 * List item that inflates item_daiban. Every override defers to BaseDingdan, so setData blanks the
 * name and clicks do nothing.
 */
package com.dorrivik.sbpt_user.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.ViewHolder;

public class DingdanDaiban extends BaseDingdan {


    public DingdanDaiban(Context context, String type) {
        super(context, type);
    }

    @Override
    protected View inflateLayout(LayoutInflater mInflater) {
        // Inflated with no parent, so the root's layout params are ignored until an adapter
        // attaches it.
        return mInflater.inflate(R.layout.item_daiban, null);
    }

    @Override
    public void setData() {
        super.setData();
    }

    @Override
    protected void setListener(ViewHolder viewHolder) {
        super.setListener(viewHolder);


    }


    @Override
    public void onClickBack(View view, int position, ViewHolder holder) {
        super.onClickBack(view, position, holder);
    }

}
