/*
 * Lays out a collapsible hint header above a scrollable child view and turns a downward drag,
 * begun while the child reports it is at its top, into header growth. onInterceptTouchEvent
 * decides when to take the gesture from the child, and onTouchEvent then resizes the header. On
 * release, onTouchEvent either enters the refreshing state and calls onPullDownToRefresh or
 * collapses the header, and onPullDownRefreshComplete later ends the refresh. Both handlers share
 * mLastMotionY, mIsBeingDragged and mIsRefreshing, and the header's layout height itself holds how
 * far the pull has gone. Subclasses supply the child and the at-top test.
 */
package com.dorrivik.sbpt_user.weight.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;

/**
 * 下拉刷新的基类：顶部是提示头，下面是可刷新的控件（由子类创建）。
 * 可刷新控件已到顶时继续下拉，提示头随手指拉开；拉过阈值后松手回调 onPullDownToRefresh，
 * 直到调用 onPullDownRefreshComplete 才收起。上拉加载由子类在滚到底部时触发。
 *
 * @param <T> 可刷新的控件类型
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 刷新回调
     */
    public interface OnRefreshListener<V extends View> {
        /**
         * 下拉松手后刷新
         */
        void onPullDownToRefresh(final PullToRefreshBase<V> refreshView);

        /**
         * 上拉（滚到底部）加载更多
         */
        void onPullUpToRefresh(final PullToRefreshBase<V> refreshView);
    }

    /**
     * 阻尼系数：手指移动距离除以它才是提示头拉开的高度
     */
    private static final float OFFSET_RADIO = 2.5f;

    /**
     * Its layout height is the current pull distance; it starts at 0, so the header is hidden
     * until a drag grows it.
     */
    private LinearLayout mHeaderLayout;
    private TextView mHintText;
    private TextView mTimeText;
    /**
     * 拉开超过这个高度松手才刷新，刷新期间提示头保持这个高度
     */
    private int mRefreshHeight;
    /**
     * A downward move must exceed this many pixels before the gesture is taken from the child, so
     * small jitters still scroll the list.
     */
    private int mTouchSlop;
    /**
     * Y of the last handled event. It is reset on each DOWN and after each handled MOVE, so every
     * deltaY is the step since the previous event, not the total since the touch began.
     */
    private float mLastMotionY = -1;
    private boolean mIsBeingDragged;
    /**
     * True from a release past the threshold until onPullDownRefreshComplete, and while it is true
     * no new drag can start.
     */
    private boolean mIsRefreshing;

    T mRefreshableView;
    OnRefreshListener<T> mRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp converted to pixels, so a density of 2 gives 120px and a density of 3 gives 180px.
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        mHeaderLayout = new LinearLayout(context);
        mHeaderLayout.setOrientation(VERTICAL);
        mHeaderLayout.setGravity(Gravity.CENTER);
        mHintText = new TextView(context);
        mHintText.setText(R.string.ptr_pull);
        mTimeText = new TextView(context);
        mTimeText.setVisibility(GONE);
        mHeaderLayout.addView(mHintText);
        mHeaderLayout.addView(mTimeText);
        // A height of 0 keeps the header out of sight while it is still in the layout.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // This runs inside the base constructor, so field initializers of the subclass have not
        // yet run when createRefreshableView is called.
        mRefreshableView = createRefreshableView(context, attrs);
        // Weight 1 with height 0 lets the child take all the height the header leaves free.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 创建可刷新的控件
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新的控件是否已滚到顶部（此时才能下拉）
     */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * 设置提示头里的最后更新时间
     */
    public void setLastUpdatedLabel(CharSequence label) {
        // The time line is GONE until the first call, and from then on it stays visible.
        mTimeText.setText(getContext().getString(R.string.ptr_last_update, label));
        mTimeText.setVisibility(VISIBLE);
    }

    /**
     * 下拉刷新结束，收起提示头
     */
    public void onPullDownRefreshComplete() {
        // Clearing the flag lets the next drag be intercepted again, and the header collapses to 0
        // with the pull hint restored.
        mIsRefreshing = false;
        setHeaderHeight(0);
        mHintText.setText(R.string.ptr_pull);
    }

    /**
     * The existing params object is changed and set back, so the parent is asked to lay out again
     * at the new height.
     */
    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) mHeaderLayout.getLayoutParams();
        params.height = height;
        mHeaderLayout.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The raw action is compared without masking, so a second finger's pointer actions fall to
        // the default branch and change nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                // deltaY here is still measured from the DOWN position, because mLastMotionY is
                // not updated on moves before the drag starts. Only a downward pull beyond the
                // slop, outside a refresh and with the child at its top, starts a drag.
                if (!mIsRefreshing && deltaY > mTouchSlop && isReadyForPullDown()) {
                    // Moving the baseline to the current Y makes header growth start from zero
                    // instead of jumping by the slop distance.
                    mLastMotionY = ev.getY();
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                // Returning true keeps the later events of a touch that no child consumed.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    float deltaY = ev.getY() - mLastMotionY;
                    mLastMotionY = ev.getY();
                    // The finger step is divided by 2.5 and added to the current height, then
                    // clamped at 0. For example, a 50px step grows the header by 20px, and pushing
                    // back up past the top leaves it at 0 rather than at a negative height.
                    int height = Math.max(0, mHeaderLayout.getLayoutParams().height + (int) (deltaY / OFFSET_RADIO));
                    setHeaderHeight(height);
                    // For example, with a 120px threshold, a height of 119 shows the pull hint and
                    // a height of 120 shows the release hint.
                    mHintText.setText(height >= mRefreshHeight ? R.string.ptr_release : R.string.ptr_pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // The same threshold as the hint decides the outcome, so the text shown at
                    // release matches what happens.
                    if (mHeaderLayout.getLayoutParams().height >= mRefreshHeight) {
                        mIsRefreshing = true;
                        // The header holds exactly the threshold height for as long as the refresh
                        // lasts.
                        setHeaderHeight(mRefreshHeight);
                        mHintText.setText(R.string.ptr_refreshing);
                        if (mRefreshListener != null) {
                            mRefreshListener.onPullDownToRefresh(this);
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    // The consumed release ends the drag, so the next gesture has to be
                    // intercepted again.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
