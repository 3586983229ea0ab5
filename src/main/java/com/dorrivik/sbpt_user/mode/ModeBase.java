/*
 * Base for the data modes: it keeps an optional IAction from its constructor and a
 * CompositeSubscription that releaseAll unsubscribes.
 */
package com.dorrivik.sbpt_user.mode;

import com.dorrivik.sbpt_user.mode.action.IAction;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ModeBase {
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected IAction mIAction;

    public ModeBase() {
    }

    public ModeBase(IAction mIAction) {
        this.mIAction = mIAction;
    }

    /**
     * 添加订阅
     * @param subScription
     */
    private void addSubscription(Subscription subScription) {
        this.compositeSubscription.add(subScription);
    }

    public void releaseAll(){
        // The isUnsubscribed check makes repeated releaseAll calls harmless; RxJava unsubscribes
        // anything added afterwards at once.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()){
            compositeSubscription.unsubscribe();
        }
    }
}
