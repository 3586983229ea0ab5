/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.dorrivik.sbpt_user.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenSizeUtil {

    /**
     * 屏幕宽度，单位 px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
