/*
 * Base list adapter that inflates one fixed layout per row and lets subclasses fill it. getView
 * reuses the holder tagged on a recycled row, or inflates a new row, builds its holder via
 * getViewHolder and wires events once via setEvent. Every call then updates the holder's position
 * and hands binding to setViewData.
 */
package com.dorrivik.sbpt_user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonAdapter<T> extends CommonBaseAdapter<T> {

    private int mLayoutId;
    public CommonAdapter(Context context, List<T> dataList, int layoutId) {
        super(context, dataList);
        mLayoutId = layoutId;
    }

    public CommonAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView != null){
            // Assumes the recycled row's tag is the holder stored when that row was created.
            holder = (ViewHolder) convertView.getTag();
        }else {
            convertView = mInflater.inflate(mLayoutId, parent, false);
            holder = getViewHolder(convertView);
            setEvent(holder,convertView);
        }
        holder.setPosition(position);
        setViewData(holder,getItem(position),position);
        return convertView;
    }

    protected void setEvent(ViewHolder holder, View convertView) {

    }

    protected ViewHolder getViewHolder(View convertView){
        return new ViewHolder(null,convertView);
    }

    public int getItemHeight(){
        return 0;
    }

    public abstract void setViewData(ViewHolder holder,T item,int position);

}
