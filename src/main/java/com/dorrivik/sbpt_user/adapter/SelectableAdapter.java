/*
 * List adapter that adds selection tracking and list appending on top of CommonAdapter. Holders
 * are created with this adapter as their click callback, and setListener is invoked once per newly
 * inflated row. doSelect changes the selection according to the mode and redraws the list.
 * isSelected and getSelected read the same list, so rows can show their state in setViewData.
 */
package com.dorrivik.sbpt_user.adapter;

import android.content.Context;
import android.view.View;

import com.dorrivik.sbpt_user.adapter.callback.AdapterClickBack;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T> extends CommonAdapter<T> implements AdapterClickBack {

    private List<T> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode;

    public SelectableAdapter(Context context, List<T> dataList, int layoutId, ESelectMode eSelectMode) {
        super(context, dataList, layoutId);
        mESelectMode = eSelectMode;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(this,convertView);
    }

    @Override
    protected void setEvent(ViewHolder holder, View convertView) {
        super.setEvent(holder, convertView);
        setListener(holder,convertView);
    }

    public abstract void setListener(ViewHolder holder, View convertView);

    public void doSelect(T t){
        switch (mESelectMode){
            case SINGLE:
                // Single mode replaces any earlier choice, so the list holds at most one item.
                mSelectedList.clear();
                mSelectedList.add(t);
                break;
            case MULTI:
                // Multi mode toggles by equals: selecting a, then b, then a again leaves [b].
                if(mSelectedList.contains(t)){
                    mSelectedList.remove(t);
                }else{
                    mSelectedList.add(t);
                }
                break;

        }
        notifyDataSetChanged();
    }
    public List<T> getSelectedList(){
        // Returns the live list, so changes made by callers alter the selection without a redraw.
        return mSelectedList;
    }

    public T getSelected(){
        if(!mSelectedList.isEmpty()){
            // In multi mode this is the earliest item that is still selected.
            return mSelectedList.get(0);
        }
        return null;
    }

    public void append(List<T> list){
        if(list != null){
            mDataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void append(T t){
        if(t != null){
            mDataList.add(t);
            notifyDataSetChanged();
        }

    }

    public void appendStart(T t){
        if(t != null){
            mDataList.add(0,t);
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(T t) {
        return mSelectedList.contains(t);
    }

    public boolean isSelected(int position){
        return mSelectedList.contains(getItem(position));
    }

    public enum ESelectMode{
        SINGLE,MULTI
    }
}
