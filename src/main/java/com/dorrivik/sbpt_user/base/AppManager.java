/*
 * Keeps a process-wide stack of Activity references in a static field and can finish them all at
 * once. Activities are pushed with addActivity. Nothing is removed until finishAllActivity clears
 * the whole stack.
 */
package com.dorrivik.sbpt_user.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理 Activity 栈。BaseActivity 在 onCreate 里把自己加入，切换语言等场景用 finishAllActivity 关闭全部页面。
 */
public class AppManager {

    /**
     * Created lazily on the first addActivity, so it is null before any Activity registers.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // The instance is created on the first call, and there is no locking around this check.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有Activity。已经结束的页面也留在栈里，直到这里清空。
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            // Activities already finishing are skipped so that finish is not called on them again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
