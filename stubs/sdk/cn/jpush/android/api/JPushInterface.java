// Stand-in for JPush's JPushInterface (push service; the JPush Android SDK is not served and its
// service cannot be reached from here). setAlias keeps the alias of the app in its
// SharedPreferences and answers on the main thread as a successful registration would.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_ALIAS = "alias";

    /** Stores the alias ("" clears it) and calls back with 0, the alias and no tags. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ALIAS, alias).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}
