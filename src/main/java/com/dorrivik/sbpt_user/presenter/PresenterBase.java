/*
 * Base for presenters that hold an optional IView; the no-argument constructor leaves it null.
 * Subclasses must implement releaseAll. The inner Actions class adapts the IAction callbacks to
 * the view, forwarding each message only when a view is present, so with no view every callback is
 * silently dropped.
 */
package com.dorrivik.sbpt_user.presenter;

import com.dorrivik.sbpt_user.mode.action.IAction;
import com.dorrivik.sbpt_user.presenter.view.IView;

public abstract class PresenterBase {

    protected IView mIView;

    public abstract void releaseAll();

    public PresenterBase(IView IView) {
        this.mIView = IView;
    }

    public PresenterBase() {
    }

    protected class Actions implements IAction {

        @Override
        public void start(String message) {
            // 任务开始时调用 IView IView 正常交互
            if (mIView != null) {
                mIView.start(message);
            }
        }

        @Override
        public void error(String message) {
            // 程序异常
            if (mIView != null) {
                mIView.error(message);
            }
        }

        @Override
        public void fail(String message) {
            // 程序出错 服务器返回错误信息
            if (mIView != null) {
                mIView.fail(message);
            }
        }

        @Override
        public void onActCompleted() {
            // 正常结束
            if (mIView != null) {
                // The names differ: the action's onActCompleted maps to the view's onActComplete.
                mIView.onActComplete();
            }
        }
    }
}
