/*
 * Base for list-item views. The constructor inflates the subclass layout and wraps it in a
 * ViewHolder, with this object as the click callback. It then lets the subclass attach listeners
 * and tags the view with this object, so an adapter can get the item back from a recycled view.
 */
package com.dorrivik.sbpt_user.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.adapter.callback.AdapterClickBack;

public abstract class BaseDingdan implements AdapterClickBack {
    protected Context mContext;

    protected View mConvertView;

    protected ViewHolder mViewHolder;

    private String mType="0";
    public BaseDingdan(Context context, String type) {
        mContext = context;

        mConvertView = inflateLayout(LayoutInflater.from(mContext));

        mViewHolder = new ViewHolder(this, mConvertView);

        setListener(mViewHolder);

        setTag();

        // Assigned after inflateLayout and setListener have run, so those overrides see the
        // default "0" and not the type passed in.
        mType=type;
    }

    private void setTag() {
        if (null != mConvertView) {
            mConvertView.setTag(this);
        }
    }

    /**
     * Reads back the object stored by setTag; this throws if a subclass's inflateLayout returned
     * null.
     */
    public BaseDingdan getTag() {
        return (BaseDingdan) mConvertView.getTag();
    }

    /**
     * Sets the name view to an empty string, so subclasses that only call super show a blank name.
     */
    public void setData() {
        mViewHolder.setText("",R.id.name);
    }

    public void setMessage() {

    }


    /**
     * 方法: inflate 加载布局<br/>
     *
     * @param mInflater
     * @return
     */
    protected abstract View inflateLayout(LayoutInflater mInflater);

    /**
     * 方法: setListener 设置监听事件<br/>
     *
     * @param viewHolder
     */
    protected void setListener(ViewHolder viewHolder) {
    }

    /**
     * 方法: getConvertView 获取列表项对象视图<br/>
     *
     * @return
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Forwards the adapter position to the ViewHolder so later click callbacks report the right
     * row.
     */
    public void setPosition(int position) {
        mViewHolder.setPosition(position);

    }

    /**
     * listview item 点击事件回调接口
     */
    @Override
    public void onClickBack(View view, int position, ViewHolder holder) {

    }
}
