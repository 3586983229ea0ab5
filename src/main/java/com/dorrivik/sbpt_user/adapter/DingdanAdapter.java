/*
 * ListView adapter over string items that renders two kinds of rows, each built by its own
 * BaseDingdan subclass. The view type picks the subclass when a row is first created. Every bind
 * then refreshes the row through setPosition, setMessage and setData.
 */
package com.dorrivik.sbpt_user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.sbpt_user.weight.BaseDingdan;
import com.dorrivik.sbpt_user.weight.DingdanDaiban;
import com.dorrivik.sbpt_user.weight.DingdanDaimai;

import java.util.List;

public class DingdanAdapter extends CommonBaseAdapter<String>{


    private String mType;
    public DingdanAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    public DingdanAdapter(Context context, List<String> dataList,String type) {
        super(context, dataList);
        this.mType = type;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, ListView keeps a separate recycle pool for each, so a recycled row
        // carries the BaseDingdan kind that matches its item.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 applies only to items equal to this literal; every other string gets type 1.
        if(getItem(position).equals("代办")){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseDingdan baseDingdan;
        if(convertView != null){
            baseDingdan = (BaseDingdan) convertView.getTag();
        }else {
            baseDingdan = creatDingdan(getItem(position),position);
            convertView = baseDingdan.getConvertView();
        }
        baseDingdan.setPosition(position);
        baseDingdan.setMessage();
        baseDingdan.setData();
        return convertView;
    }

    private BaseDingdan creatDingdan(String typeName, int position) {
        BaseDingdan baseDingdan = null;
        // The switch covers both values getItemViewType can return, so the result is not null.
        switch (getItemViewType(position)){
            case 0:
                baseDingdan = new DingdanDaiban(mContext,typeName);
                break;
            case 1:
                baseDingdan = new DingdanDaimai(mContext,typeName);
                break;
        }
        return baseDingdan;
    }
}
