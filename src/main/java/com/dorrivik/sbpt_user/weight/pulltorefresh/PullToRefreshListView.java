/*
 * Makes a ListView the refreshable child, calls it ready for pull-down when it is empty or its
 * first row sits fully at the top, and registers itself as the list's scroll listener. It asks the
 * listener to load more whenever scrolling settles with the last row visible.
 */
package com.dorrivik.sbpt_user.weight.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 支持下拉刷新的 ListView；列表停在最后一项时回调 onPullUpToRefresh。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Done after super() returns, because the list is created inside the base constructor.
        mRefreshableView.setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    /**
     * 列表为空，或第一项完整显示在顶部
     */
    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = mRefreshableView.getAdapter();
        // A list with no adapter or no items counts as at its top, so it can still be pulled to
        // refresh.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View first = mRefreshableView.getChildAt(0);
        // Row 0 must be the first visible row and its top must not be above the top padding, so a
        // partly scrolled first row blocks the pull.
        return mRefreshableView.getFirstVisiblePosition() == 0
                && first != null && first.getTop() >= mRefreshableView.getPaddingTop();
    }

    /**
     * It fires each time scrolling settles at the end, so repeated scrolls there call
     * onPullUpToRefresh again. The count check stops it from firing for an empty list.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动停在最后一项时加载更多
        if (scrollState == SCROLL_STATE_IDLE && mRefreshListener != null
                && view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
