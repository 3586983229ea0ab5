/*
 * Wraps the Umeng social SDK for third-party login and sharing from an Activity. Login stores the
 * UMShareAPI for the activity in a static field, then starts OAuth on the chosen platform and
 * reports through the caller's listener. The share methods each build a ShareAction for the given
 * platform. One sends text with an optional image URL. The other sends a web link built from an
 * id, with title, thumbnail and description read from app resources.
 */
package com.dorrivik.sbpt_user.utils;

import android.app.Activity;

import com.dorrivik.sbpt_user.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 第三方登录，分享
 */

public class UmengShare {
    /**
     * Null until UmengLogin first runs; afterwards holds the API from the most recent call.
     */
    public static UMShareAPI mShareAPI;

    /**
     * 第三方登录
     */
    public static void UmengLogin(final Activity activity, SHARE_MEDIA keyCode, UMAuthListener listener) {
        mShareAPI = UMShareAPI.get(activity);

        mShareAPI.doOauthVerify(activity, keyCode, listener);

    }


    public static void SharePic(final Activity activity, String title, String text, SHARE_MEDIA keyCode,
                                String url, UMShareListener listener) {
        // A null url sends text only; any non-null value, even an empty one, is wrapped as a
        // UMImage.
        if (url != null) {
            new ShareAction(activity).setPlatform(keyCode)
                    .withText(text)
                    .withMedia(new UMImage(activity, url))
                    .setCallback(listener)
                    .share();
        } else {
            new ShareAction(activity).setPlatform(keyCode)
                    .withText(text)
                    .setCallback(listener)
                    .share();
        }
    }

    public static void UmengShare(final Activity activity, SHARE_MEDIA keyCode, String id, UMShareListener listener) {
        // The id is concatenated without encoding as the code query value, so a null id appears as
        // the text null.
        UMWeb web = new UMWeb("http://app.example/?code=" + id);
        web.setTitle(activity.getResources().getString(R.string.shareTitle));//标题
        web.setThumb(new UMImage(activity, R.drawable.android_template));  //缩略图
        web.setDescription(activity.getResources().getString(R.string.shareText));//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(keyCode)
                .setCallback(listener)
                .share();
    }
}
