/*
 * Shows short toasts built from the application context, either centred through a gravity override
 * or at the toast's default position. The resource-id overload first resolves the string through
 * that same context and then reuses the centred path, so both centred variants behave the same.
 */
package com.dorrivik.sbpt_user.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.dorrivik.sbpt_user.AppContext;

/**
 * 全局 Toast，用 AppContext 做上下文，页面关闭后也能显示。
 */
public class AppToast {

    /**
     * 屏幕中间显示
     */
    public static void showCenterText(String text) {
        Toast toast = Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterText(int resId) {
        showCenterText(AppContext.getInstance().getString(resId));
    }

    /**
     * 屏幕底部显示（Toast 默认位置）
     */
    public static void showBottom(String text) {
        Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
