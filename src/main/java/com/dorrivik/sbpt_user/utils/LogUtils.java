/*
 * Sends messages to Android's error log under one shared tag.
 */
package com.dorrivik.sbpt_user.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "sbpt_user";

    public static void Loge(String msg) {
        Log.e(TAG, msg);
    }
}
