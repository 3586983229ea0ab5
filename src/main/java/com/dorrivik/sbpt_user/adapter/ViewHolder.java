/*
 * Caches the child views of one list row by id and offers chained setters that change text,
 * colour, visibility and click handling on them. The holder stores itself as the row view's tag,
 * so a recycled row keeps its cache. getView fills the cache lazily, and every setter goes through
 * it. Clicks on registered children all reach onClick, which passes the view, the current position
 * and this holder to the AdapterClickBack callback. Call setPosition each time the row is bound,
 * or clicks report a stale position.
 */
package com.dorrivik.sbpt_user.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.sbpt_user.adapter.callback.AdapterClickBack;

/**
 * ListView 行的 ViewHolder：按 id 缓存子控件，并把自己存为行视图的 tag。
 */
public class ViewHolder implements View.OnClickListener {

    /**
     * May be null, in which case clicks are ignored.
     */
    private AdapterClickBack mAdapterClickBack;
    /**
     * Maps resource id to child view and is filled one id at a time by getView.
     */
    private SparseArray<View> mSparseArray = new SparseArray<>();
    private View mConvertView;
    /**
     * Stays 0 until setPosition is first called.
     */
    private int mPosition;

    public ViewHolder(AdapterClickBack adapterClickBack, View convertView) {
        this.mAdapterClickBack = adapterClickBack;
        this.mConvertView = convertView;
        if (this.mConvertView != null) {
            // CommonAdapter 复用行视图时通过 tag 取回 holder
            this.mConvertView.setTag(this);
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * 找不到的 id 返回 null，且不缓存
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int resId) {
        // For example, the first call with an id runs findViewById and stores the result. A second
        // call with the same id returns the cached view without searching.
        View view = mSparseArray.get(resId);
        if (view == null && mConvertView != null) {
            view = mConvertView.findViewById(resId);
            if (view != null) {
                mSparseArray.put(resId, view);
            }
        }
        // This cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller's assignment, not here.
        return (T) view;
    }

    public ViewHolder setText(CharSequence value, int resId) {
        View view = getView(resId);
        // Ids whose view is not a TextView (or a subclass such as Button) are skipped silently.
        if (view != null && (view instanceof TextView)) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    /**
     * colorId 是颜色资源 id
     */
    public ViewHolder setTextColor(int colorId, int resId) {
        View view = getView(resId);
        if (view != null && (view instanceof TextView)) {
            ((TextView) view).setTextColor(mConvertView.getResources().getColor(colorId));
        }
        return this;
    }

    /**
     * 隐藏时为 GONE，不占位置
     */
    public ViewHolder setVisible(boolean visible, int resId) {
        View view = getView(resId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 点击回调到 AdapterClickBack.onClickBack，带上最近一次 setPosition 的位置
     */
    public ViewHolder setOnclickListener(int resId) {
        View view = getView(resId);
        if (view != null) {
            // The holder itself is the listener, so one onClick serves every registered child. The
            // view handed to the callback is what tells the children apart.
            view.setOnClickListener(this);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mAdapterClickBack != null) {
            mAdapterClickBack.onClickBack(v, mPosition, this);
        }
    }
}
