/*
 * RecyclerView holder that caches child views by id and offers chainable setters for text, color,
 * images, visibility and clicks. getView looks in a SparseArray first and searches the item view
 * only on a miss, storing any view it finds. Clicks on children registered through
 * setOnclickListener come back to onClick, which forwards the view, the last bound position and
 * this holder to the adapter callback.
 */
package com.dorrivik.sbpt_user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.sbpt_user.adapter.callback.RAdapterClickBack;

public class VVholder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RAdapterClickBack mAdapterClickBack;
    private SparseArray<View> mSparseArray = new SparseArray();
    private View mConvertView;
    private int mPosition1;
    public VVholder(RAdapterClickBack recyclerAdapter, View itemView) {
        super(itemView);
        this.mAdapterClickBack = recyclerAdapter;
        this.mConvertView = itemView;
        if (this.mConvertView != null) {
            // Tagging the item view with the holder lets code that has only the view get back to
            // the holder.
            this.mConvertView.setTag(this);
        }
    }

    public int getPosition1() {
        return this.mPosition1;
    }
    public void setPosition1(int position) {
        this.mPosition1 = position;
    }

    private <T extends View> T findViewById(int resId) {
        if (this.mConvertView == null) {
            return null;
        }
        View view = this.mConvertView.findViewById(resId);
        if (view == null) {
            return null;
        }
        // Only found views are cached, so a missing id is searched again on each call and yields
        // null.
        this.mSparseArray.put(resId, view);
        return (T) view;
    }

    public <T extends View> T getView(int resId) {
        View view = this.mSparseArray.get(resId);
        if (view != null) {
            return (T) view;
        }
        findViewById(resId);
        return (T) this.mSparseArray.get(resId);
    }

    /**
     * value is a string resource id, because TextView.setText(int) resolves resources; pass a
     * CharSequence to show a number.
     */
    public VVholder setText(int value, int resId) {
        View view = getView(resId);
        if (view != null && (view instanceof TextView)) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    public VVholder setTextColor(int colorId, int resId) {
        View view = getView(resId);
        // The color is resolved before the view check, so an unknown color id throws even when
        // resId matches no TextView.
        int color = mConvertView.getResources().getColor(colorId);
        if (view == null||!(view instanceof TextView)){
            return this;
        }
        ((TextView)view).setTextColor(color);
        return this;
    }

    public VVholder setText(CharSequence value, int resId) {
        View view = getView(resId);
        if (view != null && (view instanceof TextView)) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    public VVholder setImageBitmap(Bitmap bitmap, int resId) {
        // A null bitmap leaves the current image unchanged.
        if (bitmap == null) {
            return this;
        }
        View view = getView(resId);
        if (view != null && (view instanceof ImageView)) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
        return this;
    }

    public VVholder setImageRes(int res, int resId) {
        View view = getView(resId);
        if (view != null && (view instanceof ImageView)) {
            ((ImageView) view).setImageResource(res);
        }
        return this;
    }


    public VVholder setOnclickListener(int resId) {
        View view = getView(resId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return this;
    }
    public VVholder setVisible(boolean visible, int resId) {
        View view = getView(resId);
        if (view == null) {
            return this;
        }
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // Hiding uses GONE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Sets the background of the item view itself, not of a child, to the color resource resId.
     */
    public VVholder getColor(int resId){
        int color = mConvertView.getResources().getColor(resId);
        mConvertView.setBackgroundColor(color);
        return this;
    }

    /**
     * Sets the background of the child res to the color resource colorId; a missing child is
     * ignored.
     */
    public VVholder getCovertView(int colorId,int res) {
        View view = getView(res);
        if (view != null) {
            view.setBackgroundColor(view.getResources().getColor(colorId));
        }
        return this;
    }
    @Override
    public void onClick(View v) {
        if (this.mAdapterClickBack != null) {
            // The position is whatever the adapter last stored via setPosition1, not a fresh
            // adapter lookup.
            this.mAdapterClickBack.onClickBack(v, this.mPosition1, this);
        }
    }

    /**
     * Holds an image path for subclasses, which supply the loading in displayImage.
     */
    public abstract static class HolderImageLoader {
        private String mImagePath;

        public HolderImageLoader(String path) {
            this.mImagePath = path;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public abstract void displayImage(Context context, ImageView imageView, String imagePath);
    }

}
