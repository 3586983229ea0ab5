// Stand-in for Umeng share's UMShareAPI (sign-in service; the Umeng share SDK is not served and the
// platforms' sign-in cannot be reached from here). Every platform counts as installed and every
// authorisation succeeds with an account id made once per install and platform and kept in the
// app's SharedPreferences. Callbacks arrive on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final String PREFS = "umeng_socialize_standin";
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    /** One shared instance; the context is not needed (callers may pass null). */
    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** Authorises: onStart, then onComplete with uid and openid. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        String id = accountId(activity, platform);
        data.put("uid", id);
        data.put("openid", id);
        deliver(platform, ACTION_AUTHORIZE, data, listener);
    }

    /** Authorises and reads the profile: onStart, then onComplete with uid, openid, name, iconurl. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        String id = accountId(activity, platform);
        data.put("uid", id);
        data.put("openid", id);
        data.put("name", platform.name().toLowerCase() + "_" + id.substring(0, 8));
        data.put("iconurl", "");
        deliver(platform, ACTION_GET_PROFILE, data, listener);
    }

    /** Nothing to finish: no platform app is started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String accountId(Context context, SHARE_MEDIA platform) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "uid_" + platform.name();
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static void deliver(final SHARE_MEDIA platform, final int action,
                                final Map<String, String> data, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, action, data);
            }
        });
    }
}
