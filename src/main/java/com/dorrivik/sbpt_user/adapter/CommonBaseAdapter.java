/*
 * Base for ListView adapters that hold their own copy of the rows. The constructor and update copy
 * the caller's items into mDataList, and getCount, getItem and getItemId all read that copy.
 * Subclasses supply getView and use mContext, mInflater and mDataList.
 */
package com.dorrivik.sbpt_user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类，持有数据的副本；子类实现 getView。
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * 传入的列表会复制一份，之后调用方再改原列表不影响这里，需要 update
     */
    protected List<T> mDataList = new ArrayList<>();

    public CommonBaseAdapter(Context context, List<T> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list leaves the adapter empty instead of failing.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so a given id can point at a different item after
        // update.
        return position;
    }

    /**
     * 替换全部数据；传 null 时清空
     */
    public void update(List<T> dataList) {
        // Clearing first makes update replace the rows rather than append to them; passing an
        // empty or null list leaves zero rows.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
