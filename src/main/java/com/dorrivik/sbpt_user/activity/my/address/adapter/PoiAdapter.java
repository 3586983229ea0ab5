/*
 * List adapter for POIs around the map centre. Each new row inflates item_poi and caches its title
 * and snippet TextViews in a Holder kept as the view tag. Reused rows skip the lookups and only
 * get new text. Count and items are read from the caller's list on every call, so changes to that
 * list appear after a refresh.
 */
package com.dorrivik.sbpt_user.activity.my.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorrivik.sbpt_user.R;

import java.util.List;

/**
 * 地图中心点附近的 POI 列表（名称 + 地址）。
 * 直接使用传入的列表，调用方修改列表后 notifyDataSetChanged 即可刷新。
 */
public class PoiAdapter extends BaseAdapter {
    private Context mContext;
    private List<PoiItem> mList;

    public PoiAdapter(Context context, List<PoiItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // There is no null check here, so a null list fails when the list first asks for the
        // count.
        return mList.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the row's layout params, and
            // the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_poi, parent, false);
            holder = new Holder();
            holder.title = (TextView) convertView.findViewById(R.id.poi_title);
            holder.snippet = (TextView) convertView.findViewById(R.id.poi_snippet);
            convertView.setTag(holder);
        } else {
            // A reused view still holds the Holder from when it was inflated, so the cast only
            // works for rows that this method created.
            holder = (Holder) convertView.getTag();
        }
        PoiItem item = mList.get(position);
        holder.title.setText(item.getTitle());
        holder.snippet.setText(item.getSnippet());
        return convertView;
    }

    private static class Holder {
        TextView title;//名称
        TextView snippet;//地址
    }
}
