/*
 * List adapter for address input tips. Each new row inflates item_hint_address, keeps its two
 * TextViews in a Holder stored as the view tag, and fills them with the tip's name and address,
 * also when the row is reused. The adapter reads the caller's list directly, so its count and
 * items follow that list.
 */
package com.dorrivik.sbpt_user.activity.my.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.dorrivik.sbpt_user.R;

import java.util.List;

/**
 * 关键字输入提示列表（名称 + 地址）。
 * 直接使用传入的列表，调用方修改列表后 notifyDataSetChanged 即可刷新。
 */
public class HintAddressAdapter extends BaseAdapter {
    private Context mContext;
    private List<Tip> mList;

    public HintAddressAdapter(Context context, List<Tip> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list is never copied or checked, so a null list fails here on the first layout.
        return mList.size();
    }

    @Override
    public Tip getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever the list is changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // attachToRoot is false, so the row gets the parent's layout params but the ListView
            // itself adds it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hint_address, parent, false);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.hint_name);
            holder.address = (TextView) convertView.findViewById(R.id.hint_address);
            convertView.setTag(holder);
        } else {
            // A reused row still carries the Holder set when it was inflated, so no findViewById
            // is needed.
            holder = (Holder) convertView.getTag();
        }
        Tip tip = mList.get(position);
        holder.name.setText(tip.getName());
        holder.address.setText(tip.getAddress());
        return convertView;
    }

    private static class Holder {
        TextView name;//名称
        TextView address;//地址
    }
}
