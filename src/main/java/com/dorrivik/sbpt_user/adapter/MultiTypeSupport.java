package com.dorrivik.sbpt_user.adapter;

/**
 * The returned layout resource id is used directly as the RecyclerView view type. The second
 * argument receives the adapter position.
 */
public interface MultiTypeSupport<T> {

    int getLayoutId(T item,int position);

}
