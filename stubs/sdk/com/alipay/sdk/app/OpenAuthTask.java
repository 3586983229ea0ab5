// Stand-in for Alipay's OpenAuthTask (sign-in service: the SDK answers only from Alipay's app or
// site, which can't be had here). Like the Umeng sign-in stand-in, every authorisation succeeds: the
// callback gets OK and an auth_code made once per install and kept in the app's SharedPreferences.
// It comes on the main thread, after the call returns.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {

    /** Result code of a completed authorisation. */
    public static final int OK = 9000;

    private static final String PREFS = "alipay_auth_standin";

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Authorises the app: scheme, bizType, params (the auth URL) and showLoading change nothing here. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean showLoading) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String code = prefs.getString("auth_code", null);
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("auth_code", code).apply();
        }
        final Bundle bundle = new Bundle();
        bundle.putString("auth_code", code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(OK, "", bundle);
            }
        });
    }
}
