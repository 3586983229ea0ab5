/*
 * Uses a ViewDragHelper to let the second child slide horizontally between 0 and minus the first
 * child's width, while the first child stays pinned to the right edge underneath it. status
 * records the resting position: onLayout places the content from it, drags are clamped in the
 * callback, a release snaps to Open or Close through setStatus, and computeScroll keeps the settle
 * animation going frame by frame. The layout relies on its first two children being in that order.
 */
package com.dorrivik.sbpt_user.weight;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 列表项侧滑删除。布局里放两个子控件：第一个是藏在右侧的按钮区（如删除），
 * 第二个是正常显示的内容；向左滑动内容即露出按钮区，滑过一半松手就停在打开状态。
 */
public class SwipeListLayout extends FrameLayout {

    private View hiddenView;
    private View itemView;
    private int hiddenViewWidth;
    private ViewDragHelper mDragHelper;
    private Status status = Status.Close;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback field is initialised before the constructor body runs, so it is already set
        // here.
        mDragHelper = ViewDragHelper.create(this, callback);
    }

    /**
     * 打开/关闭状态
     */
    public enum Status {
        Open, Close
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hiddenView = getChildAt(0);
        itemView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // hiddenViewWidth is refreshed on every layout; before the first layout it is 0, so
        // setStatus then has no offset to apply.
        hiddenViewWidth = hiddenView.getMeasuredWidth();
        // 按钮区固定靠右，内容按当前状态摆放
        hiddenView.layout(width - hiddenViewWidth, 0, width, height);
        // Laying out again while Open keeps the content shifted; without this step a relayout
        // would snap it back to 0.
        int offset = status == Status.Open ? -hiddenViewWidth : 0;
        itemView.layout(offset, 0, offset + width, height);
    }

    /**
     * 设置状态
     *
     * @param status 打开或关闭
     * @param smooth 是否平滑滚动
     */
    public void setStatus(Status status, boolean smooth) {
        // status changes at once, even while a smooth slide is still in progress.
        this.status = status;
        int left = status == Status.Open ? -hiddenViewWidth : 0;
        if (smooth) {
            // smoothSlideViewTo returns false when the view is already in place; otherwise each
            // further frame is driven from computeScroll.
            if (mDragHelper.smoothSlideViewTo(itemView, left, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // offsetLeftAndRight moves the view by a delta, so the current left is subtracted:
            // going from -120 to 0 shifts it by +120.
            itemView.offsetLeftAndRight(left - itemView.getLeft());
        }
    }

    private ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 只能拖动内容
            return child == itemView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // 返回大于 0 的值，可点击的子控件上也能拖动
            return hiddenViewWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With a 120 px button area, a drag to -150 is held at -120 and a drag to +30 is held
            // at 0.
            if (left > 0) {
                return 0;
            }
            if (left < -hiddenViewWidth) {
                return -hiddenViewWidth;
            }
            return left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // 滑过按钮区一半就打开，否则收回
            if (itemView.getLeft() < -hiddenViewWidth / 2) {
                setStatus(Status.Open, true);
            } else {
                setStatus(Status.Close, true);
            }
        }
    };

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the slide is still moving, so each frame posts
        // another invalidation until it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            // 横向拖动时不让 ListView 抢走事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true claims the whole gesture, so the helper keeps receiving the move and up
        // events that follow.
        return true;
    }
}
