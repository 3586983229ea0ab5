/*
 * Base RecyclerView adapter that keeps its own copy of the items and binds them through the
 * abstract setListener and setViewData hooks. With a MultiTypeSupport, the view type of each
 * position is the layout id it returns, and onCreateViewHolder inflates that id; otherwise one
 * fixed layout is used. Holders are created with this adapter as their click callback, and each
 * bind records the position on the holder so later clicks can report it.
 */
package com.dorrivik.sbpt_user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorrivik.sbpt_user.adapter.callback.RAdapterClickBack;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<VVholder> implements RAdapterClickBack {
    private int mLayoutId;
    private MultiTypeSupport mMultiTypeSupport;
    public AdapterView.OnItemClickListener mItemClickListener;
    public View.OnLongClickListener mLongClickListener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Items are copied in, so the adapter does not see later changes to the caller's list until
     * update is called.
     */
    protected List<T> mData = new ArrayList();
    @Override
    public int getItemViewType(int position) {
        if(mMultiTypeSupport != null){
            return mMultiTypeSupport.getLayoutId(mData.get(position),position);
        }
        return super.getItemViewType(position);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layout) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        if (data != null) {
            this.mData.addAll(data);
        }
        this.mLayoutId =  layout;
    }

    public CommonRecyclerAdapter(Context context, List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        // Passes -1 as the layout; onCreateViewHolder replaces it with the view type before
        // inflating.
        this(context, data, -1);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public VVholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With multi-type support the view type is the layout id
        if(mMultiTypeSupport != null){
            // Overwrites the shared field on each call, so mLayoutId only holds the layout of the
            // most recently created holder.
            mLayoutId = viewType;
        }
        final View view = mInflater.inflate(mLayoutId, parent, false);
        final VVholder holder = new VVholder(this,view);
        // setListener runs once per created holder, not on every bind, so listeners attached there
        // must read the position from the holder at click time.
        setListener(holder,view);
        return holder;
    }

    public abstract void setListener(VVholder holder,View view);

    @Override
    public void onBindViewHolder(VVholder holder, @SuppressLint("RecyclerView") int position) {
        if (this.mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        if (this.mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
        setViewData(holder, this.mData.get(position));
        // Stores the bound position for VVholder.onClick to pass back.
        holder.setPosition1(position);
    }

    public abstract void setViewData(VVholder holder, T item);


    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.mLongClickListener = listener;
    }

    public T getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < getItemCount() ? this.mData.get(position) : null;
    }

    public void update(List<T> data) {
        // Clears before copying, so passing null empties the adapter.
        this.mData.clear();
        if (data != null) {
            this.mData.addAll(data);
        }
        notifyDataSetChanged();
    }
}
