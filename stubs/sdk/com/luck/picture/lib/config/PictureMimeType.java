// Stand-in for PictureSelector's PictureMimeType (the served v2.7.3-rc05 AAR is AndroidX based, and
// its resources cannot be linked by this aapt beside the support library; see PictureSelector).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
