/*
 * Reads drawables, colors, strings and string arrays from the application's Resources, fetched
 * from AppContext on every call.
 */
package com.dorrivik.sbpt_user.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.dorrivik.sbpt_user.AppContext;

/**
 * 资源文件获取类
 */
public class ResUtils {
    private static Resources getResource() {
        return AppContext.getInstance().getResources();
    }

    public static Drawable getDrawable(int drawableId) {
        return getResource().getDrawable(drawableId);
    }

    public static int getColor(int colorResID) {
        return getResource().getColor(colorResID);
    }

    /**
     * Only negative ids give an empty string; zero or any other unknown id still reaches
     * Resources.getString, which throws Resources.NotFoundException.
     */
    public static String getString(int stringId) {
        if (stringId < 0) {
            return "";
        }
        return getResource().getString(stringId);
    }

    public static String[] getStringArray(int stringId) {
        return getResource().getStringArray(stringId);
    }
}
