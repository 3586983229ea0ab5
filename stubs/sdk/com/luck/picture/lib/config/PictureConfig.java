// Stand-in for PictureSelector's PictureConfig (the served v2.7.3-rc05 AAR is AndroidX based, and its
// resources cannot be linked by this aapt beside the support library; see PictureSelector).
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item only. */
    public static final int SINGLE = 1;
    /** Several items, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
