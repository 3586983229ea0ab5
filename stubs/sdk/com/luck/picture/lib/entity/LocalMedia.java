// Stand-in for PictureSelector's LocalMedia (the served v2.7.3-rc05 AAR is AndroidX based, and its
// resources cannot be linked by this aapt beside the support library; see PictureSelector): one
// picked file. The stand-in neither crops nor compresses, so the crop path is the file itself.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return path;
    }
}
