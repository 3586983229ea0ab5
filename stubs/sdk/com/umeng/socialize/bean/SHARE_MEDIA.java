// Stand-in for Umeng share's SHARE_MEDIA (sign-in and share service; the Umeng share SDK is not
// served and its platforms cannot be reached from here): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    LINKEDIN,
    FACEBOOK,
    TWITTER
}
